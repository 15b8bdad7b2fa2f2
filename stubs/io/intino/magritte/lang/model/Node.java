// Stand-in for the language framework's model node: a typed node with parameter values and
// components, as the framework's compiler hands it to a language's rules.
package io.intino.magritte.lang.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node {
	private final String type;
	private final Map<String, List<Object>> parameters = new HashMap<>();
	private final List<Node> components = new ArrayList<>();

	public Node(String type) {
		this.type = type;
	}

	public Node set(String parameter, Object... values) {
		parameters.put(parameter, Arrays.asList(values));
		return this;
	}

	public Node add(Node... components) {
		this.components.addAll(Arrays.asList(components));
		return this;
	}

	public String type() {
		return type;
	}

	public List<Object> values(String parameter) {
		return parameters.getOrDefault(parameter, List.of());
	}

	public List<Node> components() {
		return components;
	}
}
