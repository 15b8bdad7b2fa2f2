// Stand-in for the language framework's tags; they are kept on the rules, not checked.
package io.intino.magritte.lang.model;

public enum Tag {
	Instance, Terminal
}
