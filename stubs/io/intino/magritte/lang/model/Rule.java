// Stand-in for the language framework's rule: accepts or refuses the values a constraint hands it.
package io.intino.magritte.lang.model;

import java.util.List;

public interface Rule {
	boolean accept(List<?> values);
}
