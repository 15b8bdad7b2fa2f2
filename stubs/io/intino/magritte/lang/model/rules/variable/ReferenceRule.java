// Stand-in for the language framework's reference rule: takes only nodes of the types it names.
package io.intino.magritte.lang.model.rules.variable;

import io.intino.magritte.lang.model.Node;
import io.intino.magritte.lang.model.Rule;

import java.util.List;

public record ReferenceRule(List<String> types) implements Rule {
	public boolean accept(List<?> values) {
		return values.stream().allMatch(v -> v instanceof Node node && types.contains(node.type()));
	}
}
