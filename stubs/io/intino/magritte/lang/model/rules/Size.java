// Stand-in for the language framework's size rule: how many values, from min to max.
package io.intino.magritte.lang.model.rules;

import io.intino.magritte.lang.model.Rule;

import java.util.List;

public record Size(int min, int max) implements Rule {
	public boolean accept(List<?> values) {
		return values.size() >= min && values.size() <= max;
	}
}
