/*
 * Tests the Core language: the concepts it registers, its identity, and which parameter values
 * check refuses by count, primitive type, referenced concept, and unknown node type. The player,
 * match and mission builders give nodes that pass on their own. Each test breaks one of them with
 * a single set call, which replaces that parameter's whole value list.
 */
package tara.dsl;

import io.intino.magritte.dsl.Tara;
import io.intino.magritte.lang.model.Node;
import org.junit.Test;

import java.time.Instant;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class CoreTest {
	private final Tara core = new Core();

	/**
	 * Adds the nodes as components of a root of type "", the first concept in the catalog; with no
	 * nodes, only the root itself is checked.
	 */
	private List<String> check(Node... nodes) {
		return core.check(new Node("").add(nodes));
	}

	private static Node player() {
		return new Node("Player").set("id", "p1").set("worldId", "w1").set("groups", "red");
	}

	private static Node match() {
		return new Node("Match").set("id", "m1").set("worldId", "w1").set("from", Instant.EPOCH).set("stateName", "Running").set("reboot", true);
	}

	private static Node mission() {
		return new Node("Mission").set("id", "q1").set("expiration", Instant.EPOCH).set("players", "p1").set("difficultyName", "Easy")
				.set("typeName", "Daily").set("description", "Win").set("eventInvolvedName", "MatchWon").set("maxCount", 3);
	}

	@Test
	public void loadsTheLanguage() {
		// The catalog keeps registration order, so the root "" comes first.
		assertEquals(List.of("", "World", "Match", "Player", "Npc", "Item", "PlayerState", "Mission", "MissionState", "Achievement", "AchievementState"),
				List.copyOf(core.catalog().keySet()));
		assertEquals(15, core.catalog().get("").constraints().size());
		Tara.Context world = core.catalog().get("World");
		assertEquals(List.of("Concept", "MetaConcept"), world.types());
		assertEquals(6, world.constraints().size());
		assertEquals(2, world.assumptions().size());
		assertEquals(new Tara.Doc("io.intino.gamification.core.graph.World", "Gamification.tara", 7, ""), world.doc());
	}

	@Test
	public void tellsItsIdentity() {
		assertEquals("Core", core.languageName());
		assertEquals(Locale.ENGLISH, core.locale());
		assertEquals(true, core.isTerminalLanguage());
		assertEquals("Proteo", core.metaLanguage());
	}

	@Test
	public void checksAModel() {
		Node player = player().set("health", 0.5).set("score", 10).set("enabled", true);
		Node world = new Node("World").set("id", "w1").set("players", player).set("match", match());
		// The world refers to the player node and holds a match, and every node passes. The string
		// "3" for maxCount is refused where the Integer 3 passed.
		assertEquals(List.of(), check(world, player, match(), mission()));
		assertEquals(List.of("'Mission' refuses parameter maxCount"), check(world, mission().set("maxCount", "3")));
	}

	@Test
	public void sizeBoundsHowManyValues() {
		// With groups unset, values gives an empty list, which is refused; five values on the next
		// line pass.
		assertEquals(List.of("'Player' refuses parameter groups"), check(new Node("Player").set("id", "p1").set("worldId", "w1")));
		assertEquals(List.of(), check(player().set("groups", "a", "b", "c", "d", "e")));
		// Two match values are refused, while a single one passes in checksAModel.
		assertEquals(List.of("'World' refuses parameter match"), check(new Node("World").set("id", "w1").set("match", match(), match())));
	}

	@Test
	public void primitivesTakeOnlyTheirJavaType() {
		// "high" is a String where health took the Double 0.5.
		assertEquals(List.of("'Player' refuses parameter health"), check(player().set("health", "high")));
		// Mission's players holds strings such as "p1", so an empty list and a Player node are
		// both refused, unlike World's players.
		assertEquals(List.of("'Mission' refuses parameter players"), check(mission().set("players")));
		assertEquals(List.of("'Mission' refuses parameter players"), check(mission().set("players", player())));
	}

	@Test
	public void referencesTakeOnlyNodesOfTheNamedConcept() {
		// World's players takes only Player nodes, so a string id and an Npc node are refused.
		assertEquals(List.of("'World' refuses parameter players"), check(new Node("World").set("id", "w1").set("players", "p1")));
		assertEquals(List.of("'World' refuses parameter players"), check(new Node("World").set("id", "w1").set("players", new Node("Npc"))));
		assertEquals(List.of(), check(new Node("World").set("id", "w1").set("players", player())));
	}

	@Test
	public void instantsAreRequiredOrOptionalAsDeclared() {
		assertEquals(List.of(), check(match()));
		// from with no values is refused, yet match() passes without any to, so to may be left
		// unset but, when set, takes only Instants.
		assertEquals(List.of("'Match' refuses parameter from"), check(match().set("from")));
		assertEquals(List.of("'Match' refuses parameter to"), check(match().set("to", "tomorrow")));
	}

	@Test
	public void rootTakesAnyNumberOfEachConceptAndNoUnknownType() {
		assertEquals(List.of(), check());
		// Repeated concepts under the root are accepted.
		assertEquals(List.of(), check(player(), player(), match(), match()));
		// Dragon has no context, so it gets one message and its own check stops there; the player
		// beside it still passes.
		assertEquals(List.of("no context for type 'Dragon'"), check(player(), new Node("Dragon")));
	}
}
