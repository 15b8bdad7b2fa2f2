// Stand-in for the language framework's assumptions on a context; they are kept, not checked.
package io.intino.magritte.lang.semantics;

public record Assumption(String name, String value) {
}
