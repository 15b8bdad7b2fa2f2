// Stand-in for the language framework's factory of the constraints and assumptions a language registers.
package io.intino.magritte.lang.semantics.constraints;

import io.intino.magritte.lang.model.Primitive;
import io.intino.magritte.lang.model.Rule;
import io.intino.magritte.lang.model.Tag;
import io.intino.magritte.lang.model.rules.Size;
import io.intino.magritte.lang.semantics.Assumption;
import io.intino.magritte.lang.semantics.Constraint;

import java.util.List;

public class RuleFactory {
	public static Constraint component(String type, List<Rule> rules, Tag... tags) {
		return new Constraint.Component(type, rules, tags);
	}

	public static Constraint parameter(String name, Primitive type, String facet, Size size, int position, String scope, Rule rule, Tag... tags) {
		return new Constraint.Parameter(name, type, facet, size, position, scope, rule, tags);
	}

	public static Constraint parameter(String name, String type, String facet, Size size, int position, String scope, Rule rule, Tag... tags) {
		return new Constraint.Parameter(name, type, facet, size, position, scope, rule, tags);
	}

	public static Assumption stashNodeName(String name) {
		return new Assumption("stashNodeName", name);
	}

	public static Assumption isInstance() {
		return new Assumption("isInstance", null);
	}
}
