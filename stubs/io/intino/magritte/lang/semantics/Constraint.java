// Stand-in for the language framework's constraints on a context, with the check of a node that
// the framework's compiler runs for each of them.
package io.intino.magritte.lang.semantics;

import io.intino.magritte.lang.model.Node;
import io.intino.magritte.lang.model.Primitive;
import io.intino.magritte.lang.model.Rule;
import io.intino.magritte.lang.model.Tag;
import io.intino.magritte.lang.model.rules.Size;

import java.util.List;

public interface Constraint {
	/** Returns the message of the refusal when the node breaks this constraint, or null. */
	String check(Node node);

	record Component(String type, List<Rule> rules, Tag... tags) implements Constraint {
		public String check(Node node) {
			List<Node> found = node.components().stream().filter(c -> c.type().equals(type)).toList();
			return rules.stream().allMatch(rule -> rule.accept(found)) ? null : "'" + node.type() + "' refuses component " + type;
		}
	}

	/** type is a Primitive, or the name of the concept a reference points to. */
	record Parameter(String name, Object type, String facet, Size size, int position, String scope, Rule rule, Tag... tags) implements Constraint {
		public String check(Node node) {
			List<Object> values = node.values(name);
			boolean accepted = size.accept(values)
					&& (!(type instanceof Primitive primitive) || values.stream().allMatch(primitive::accepts))
					&& (rule == null || rule.accept(values));
			return accepted ? null : "'" + node.type() + "' refuses parameter " + name;
		}
	}
}
