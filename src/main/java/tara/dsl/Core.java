/*
 * Registers a modeling language, named "Core", with the Magritte Tara framework by filling this
 * object's definitions during construction. The constructor first lets the base class set itself
 * up, then adds a root definition that lists which concepts may appear as instances. Each nested
 * loader then adds one concept definition with its typed, positional parameters. Every loader
 * writes into the same Core instance through dsl.def, so all definitions end up in one shared
 * language descriptor. The trailing methods report the language's name, locale, terminal status
 * and meta-language.
 */
package tara.dsl;

import io.intino.magritte.dsl.Tara;
import io.intino.magritte.lang.model.Primitive;
import io.intino.magritte.lang.model.Tag;
import io.intino.magritte.lang.model.rules.Size;
import io.intino.magritte.lang.model.rules.variable.InstantRule;
import io.intino.magritte.lang.model.rules.variable.ReferenceRule;
import io.intino.magritte.lang.semantics.constraints.RuleFactory;

import java.util.Arrays;
import java.util.Locale;

/**
 * Language descriptor whose whole content is built in the constructor; no definitions are added
 * after it returns.
 */
public class Core extends Tara {
	/**
	 * The base constructor must run before any def call, because def and context are inherited
	 * from Tara and act on state it sets up.
	 */
	public Core() {
		super();
		// Root definition, keyed by the empty name: each RuleFactory.component entry allows zero
		// to Integer.MAX_VALUE instances of the named concept, tagged Instance. This is what lets
		// a model hold any number of World, Match, Player, Npc, Item, mission, achievement and
		// state nodes at top level. The doc call tags the root with "gamification-engine.core"
		// instead of a generated class name.
		def("").with(context("").has(RuleFactory.component("World", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Match", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("World", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Match", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Player", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Npc", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Item", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Player", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Npc", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Item", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("PlayerState", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Mission", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("MissionState", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("Achievement", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance), RuleFactory.component("AchievementState", Arrays.asList(new io.intino.magritte.lang.model.Rule[]{new Size(0, Integer.MAX_VALUE)}), Tag.Instance)).assume(RuleFactory.stashNodeName("")).doc("", "gamification-engine.core", 0, ""));
		// Loaders run in sequence, each adding one def to this instance; the two Empty loaders add
		// nothing, so only the other ten contribute concepts.
		EmptyDefinition1.load(this);
		WorldDefinition.load(this);
		MatchDefinition.load(this);
		EmptyDefinition2.load(this);
		PlayerDefinition.load(this);
		NpcDefinition.load(this);
		ItemDefinition.load(this);
		PlayerStateDefinition.load(this);
		MissionDefinition.load(this);
		MissionStateDefinition.load(this);
		AchievementDefinition.load(this);
		AchievementStateDefinition.load(this);
	}

	/**
	 * Placeholder loader whose load body is empty; calling it leaves the language unchanged.
	 */
	private static class EmptyDefinition1 {
		private static void load(Core dsl) {
    }
	}

	/**
	 * Defines the World concept.
	 */
	private static class WorldDefinition {
		private static void load(Core dsl) {
      // Parameters are positional, indexed 0 to 5: id is required exactly once (Size(1,1)). The
      // four list references accept zero or more values, and a ReferenceRule limits each to nodes
      // of the named concept. match accepts at most one Match. Every parameter is tagged Terminal,
      // and the node is assumed to be an instance.
      dsl.def("World").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("id", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("achievements", "Achievement", "", new Size(0, Integer.MAX_VALUE), 1, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("Achievement")), Tag.Terminal), RuleFactory.parameter("players", "Player", "", new Size(0, Integer.MAX_VALUE), 2, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("Player")), Tag.Terminal), RuleFactory.parameter("npcs", "Npc", "", new Size(0, Integer.MAX_VALUE), 3, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("Npc")), Tag.Terminal), RuleFactory.parameter("items", "Item", "", new Size(0, Integer.MAX_VALUE), 4, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("Item")), Tag.Terminal), RuleFactory.parameter("match", "Match", "", new Size(0, 1), 5, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("Match")), Tag.Terminal)).assume(RuleFactory.stashNodeName("World"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.World", "Gamification.tara", 7, ""));
    }
	}

	/**
	 * Defines the Match concept.
	 */
	private static class MatchDefinition {
		private static void load(Core dsl) {
      // from is a required INSTANT, while to is optional (Size(0,1)), so a match can be
      // open-ended; InstantRule validates both values. worldId is kept as a plain string, not a
      // reference, so it is not checked against existing World nodes. reboot and stateName must
      // each be given once. missions and playersState hold zero or more references.
      dsl.def("Match").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("id", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("achievements", "Achievement", "", new Size(0, Integer.MAX_VALUE), 1, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("Achievement")), Tag.Terminal), RuleFactory.parameter("worldId", Primitive.STRING, "", new Size(1, 1), 2, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("from", Primitive.INSTANT, "", new Size(1, 1), 3, "io.intino.gamification.core.graph", new InstantRule(), Tag.Terminal), RuleFactory.parameter("to", Primitive.INSTANT, "", new Size(0, 1), 4, "io.intino.gamification.core.graph", new InstantRule(), Tag.Terminal), RuleFactory.parameter("stateName", Primitive.STRING, "", new Size(1, 1), 5, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("reboot", Primitive.BOOLEAN, "", new Size(1, 1), 6, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("missions", "Mission", "", new Size(0, Integer.MAX_VALUE), 7, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("Mission")), Tag.Terminal), RuleFactory.parameter("playersState", "PlayerState", "", new Size(0, Integer.MAX_VALUE), 8, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("PlayerState")), Tag.Terminal)).assume(RuleFactory.stashNodeName("Match"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.Match", "Gamification.tara", 13, ""));
    }
	}

	/**
	 * Second empty loader; it defines nothing.
	 */
	private static class EmptyDefinition2 {
		private static void load(Core dsl) {
    }
	}

	/**
	 * Defines the Player concept.
	 */
	private static class PlayerDefinition {
		private static void load(Core dsl) {
      // groups uses Size(1, Integer.MAX_VALUE), so a Player needs at least one group string.
      // enabled, health and score are optional single values. inventory references Item nodes.
      // achievements points to AchievementState nodes, the per-player progress records, rather
      // than to Achievement definitions.
      dsl.def("Player").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("id", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("worldId", Primitive.STRING, "", new Size(1, 1), 1, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("enabled", Primitive.BOOLEAN, "", new Size(0, 1), 2, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("health", Primitive.DOUBLE, "", new Size(0, 1), 3, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("groups", Primitive.STRING, "", new Size(1, Integer.MAX_VALUE), 4, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("score", Primitive.INTEGER, "", new Size(0, 1), 5, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("inventory", "Item", "", new Size(0, Integer.MAX_VALUE), 6, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("Item")), Tag.Terminal), RuleFactory.parameter("achievements", "AchievementState", "", new Size(0, Integer.MAX_VALUE), 7, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("AchievementState")), Tag.Terminal)).assume(RuleFactory.stashNodeName("Player"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.Player", "Gamification.tara", 29, ""));
    }
	}

	/**
	 * Defines the Npc concept.
	 */
	private static class NpcDefinition {
		private static void load(Core dsl) {
      // Repeats Player's first five parameters in the same positions (id, worldId, enabled,
      // health, groups) but has no score, inventory or achievements, so an Npc carries no progress
      // data.
      dsl.def("Npc").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("id", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("worldId", Primitive.STRING, "", new Size(1, 1), 1, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("enabled", Primitive.BOOLEAN, "", new Size(0, 1), 2, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("health", Primitive.DOUBLE, "", new Size(0, 1), 3, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("groups", Primitive.STRING, "", new Size(1, Integer.MAX_VALUE), 4, "io.intino.gamification.core.graph", null, Tag.Terminal)).assume(RuleFactory.stashNodeName("Npc"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.Npc", "Gamification.tara", 34, ""));
    }
	}

	/**
	 * Defines the Item concept.
	 */
	private static class ItemDefinition {
		private static void load(Core dsl) {
      // Shares the five leading parameters with Player and Npc, and adds owner at index 5. owner
      // is an optional STRING, not a ReferenceRule, so an owner id is not validated against Player
      // nodes.
      dsl.def("Item").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("id", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("worldId", Primitive.STRING, "", new Size(1, 1), 1, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("enabled", Primitive.BOOLEAN, "", new Size(0, 1), 2, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("health", Primitive.DOUBLE, "", new Size(0, 1), 3, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("groups", Primitive.STRING, "", new Size(1, Integer.MAX_VALUE), 4, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("owner", Primitive.STRING, "", new Size(0, 1), 5, "io.intino.gamification.core.graph", null, Tag.Terminal)).assume(RuleFactory.stashNodeName("Item"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.Item", "Gamification.tara", 36, ""));
    }
	}

	/**
	 * Defines the PlayerState concept.
	 */
	private static class PlayerStateDefinition {
		private static void load(Core dsl) {
      // Has no id of its own; it is tied to a player only through the required playerId string.
      // Within a Match it bundles an optional score with references to the player's MissionState
      // and AchievementState records.
      dsl.def("PlayerState").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("playerId", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("score", Primitive.INTEGER, "", new Size(0, 1), 1, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("missionState", "MissionState", "", new Size(0, Integer.MAX_VALUE), 2, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("MissionState")), Tag.Terminal), RuleFactory.parameter("achievements", "AchievementState", "", new Size(0, Integer.MAX_VALUE), 3, "io.intino.gamification.core.graph", new ReferenceRule(Arrays.asList("AchievementState")), Tag.Terminal)).assume(RuleFactory.stashNodeName("PlayerState"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.PlayerState", "Gamification.tara", 39, ""));
    }
	}

	/**
	 * Defines the Mission concept.
	 */
	private static class MissionDefinition {
		private static void load(Core dsl) {
      // All eight parameters except none are optional: each uses Size(1,1), apart from players,
      // which needs one or more strings. expiration is a validated INSTANT. maxCount is an INTEGER
      // giving the target count, compared against MissionState.count.
      dsl.def("Mission").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("id", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("expiration", Primitive.INSTANT, "", new Size(1, 1), 1, "io.intino.gamification.core.graph", new InstantRule(), Tag.Terminal), RuleFactory.parameter("players", Primitive.STRING, "", new Size(1, Integer.MAX_VALUE), 2, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("difficultyName", Primitive.STRING, "", new Size(1, 1), 3, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("typeName", Primitive.STRING, "", new Size(1, 1), 4, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("description", Primitive.STRING, "", new Size(1, 1), 5, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("eventInvolvedName", Primitive.STRING, "", new Size(1, 1), 6, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("maxCount", Primitive.INTEGER, "", new Size(1, 1), 7, "io.intino.gamification.core.graph", null, Tag.Terminal)).assume(RuleFactory.stashNodeName("Mission"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.Mission", "Gamification.tara", 45, ""));
    }
	}

	/**
	 * Defines the MissionState concept.
	 */
	private static class MissionStateDefinition {
		private static void load(Core dsl) {
      // Links one mission to one player in one world through three required id strings. stateName
      // is required. count is optional, so a new state can be declared before any progress is
      // recorded.
      dsl.def("MissionState").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("worldId", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("missionId", Primitive.STRING, "", new Size(1, 1), 1, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("playerId", Primitive.STRING, "", new Size(1, 1), 2, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("stateName", Primitive.STRING, "", new Size(1, 1), 3, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("count", Primitive.INTEGER, "", new Size(0, 1), 4, "io.intino.gamification.core.graph", null, Tag.Terminal)).assume(RuleFactory.stashNodeName("MissionState"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.MissionState", "Gamification.tara", 55, ""));
    }
	}

	/**
	 * Defines the Achievement concept.
	 */
	private static class AchievementDefinition {
		private static void load(Core dsl) {
      // Same shape as the tail of Mission (description, eventInvolvedName, maxCount) but without
      // expiration, players, difficulty or type. Its four parameters are indexed 0 to 3.
      dsl.def("Achievement").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("id", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("description", Primitive.STRING, "", new Size(1, 1), 1, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("eventInvolvedName", Primitive.STRING, "", new Size(1, 1), 2, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("maxCount", Primitive.INTEGER, "", new Size(1, 1), 3, "io.intino.gamification.core.graph", null, Tag.Terminal)).assume(RuleFactory.stashNodeName("Achievement"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.Achievement", "Gamification.tara", 62, ""));
    }
	}

	/**
	 * Defines the AchievementState concept.
	 */
	private static class AchievementStateDefinition {
		private static void load(Core dsl) {
      // Mirrors MissionState for achievements: the required achievementId and playerId identify
      // the pair, stateName is required, and count is optional. Unlike MissionState it has no
      // worldId.
      dsl.def("AchievementState").with(dsl.context("Concept", "MetaConcept").has(RuleFactory.parameter("achievementId", Primitive.STRING, "", new Size(1, 1), 0, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("playerId", Primitive.STRING, "", new Size(1, 1), 1, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("stateName", Primitive.STRING, "", new Size(1, 1), 2, "io.intino.gamification.core.graph", null, Tag.Terminal), RuleFactory.parameter("count", Primitive.INTEGER, "", new Size(0, 1), 3, "io.intino.gamification.core.graph", null, Tag.Terminal)).assume(RuleFactory.stashNodeName("AchievementState"), RuleFactory.isInstance()).doc("io.intino.gamification.core.graph.AchievementState", "Gamification.tara", 68, ""));
    }
	}

	/**
	 * The returned name matches the class name.
	 */
	public String languageName() {
		return "Core";
	}

	/**
	 * Fixes the language's locale to English regardless of the platform default.
	 */
	public Locale locale() {
		return Locale.ENGLISH;
	}

	/**
	 * Reports the language as terminal, consistent with every parameter above being tagged
	 * Terminal; models written in Core are instances and are not used to define further languages.
	 */
	public boolean isTerminalLanguage() {
		return true;
	}

	/**
	 * Names the language that Core's concepts are defined in. The "Concept" and "MetaConcept"
	 * contexts used by each def come from that language.
	 */
	public String metaLanguage() {
		return "Proteo";
	}
}
