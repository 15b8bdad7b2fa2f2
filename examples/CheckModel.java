/*
 * Builds the Core language, prints its name, locale, terminal flag and meta language, then every
 * registered concept with the file and line of its doc. It then checks two models and prints the
 * refusals. Each model is wrapped in a root node of type "", so the root's context is looked up
 * first and each component is then checked under its own type.
 */
import io.intino.magritte.dsl.Tara;
import io.intino.magritte.lang.model.Node;
import tara.dsl.Core;

import java.time.Instant;

/** Does the compiler's part: loads Core, lists its concepts and checks two small models against it. */
public class CheckModel {
	public static void main(String[] args) {
		Tara core = new Core();
		System.out.println(core.languageName() + " (" + core.locale() + "), terminal: " + core.isTerminalLanguage() + ", meta language: " + core.metaLanguage());
		core.catalog().forEach((name, context) -> System.out.println("  concept '" + name + "' at " + context.doc().file() + ":" + context.doc().line()));

		Node player = new Node("Player").set("id", "p1").set("worldId", "w1").set("groups", "red");
		Node world = new Node("World").set("id", "w1").set("players", player);
		// The player conforms, and the world refers to it as a node, so this prints an empty list.
		System.out.println("conforming model: " + core.check(new Node("").add(world, player)));

		Node match = new Node("Match").set("id", "m1").set("worldId", "w1").set("from", Instant.now()).set("stateName", "Running").set("reboot", false);
		Node wrong = new Node("World").set("id", "w1").set("players", "p1");
		// Prints "'World' refuses parameter players" because "p1" is a string, not a Player node,
		// then "'Match' refuses parameter to" because "tomorrow" is not an Instant; components are
		// checked in the order they were added.
		System.out.println("model with mistakes: " + core.check(new Node("").add(wrong, match.set("to", "tomorrow"))));
	}
}
