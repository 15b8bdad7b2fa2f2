// Stand-in for the language framework's instant rule: takes only java.time.Instant values.
package io.intino.magritte.lang.model.rules.variable;

import io.intino.magritte.lang.model.Primitive;
import io.intino.magritte.lang.model.Rule;

import java.util.List;

public record InstantRule() implements Rule {
	public boolean accept(List<?> values) {
		return values.stream().allMatch(Primitive.INSTANT::accepts);
	}
}
