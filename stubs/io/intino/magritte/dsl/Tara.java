// Stand-in for the language framework's base class of a language, with the checking of models that
// the framework's compiler does with the rules a language registers.
package io.intino.magritte.dsl;

import io.intino.magritte.lang.model.Node;
import io.intino.magritte.lang.semantics.Assumption;
import io.intino.magritte.lang.semantics.Constraint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public abstract class Tara {
	private final Map<String, Context> catalog = new LinkedHashMap<>();

	protected Definition def(String name) {
		return context -> catalog.put(name, context);
	}

	protected Context context(String... types) {
		return new Context(types);
	}

	public Map<String, Context> catalog() {
		return catalog;
	}

	/**
	 * Runs the constraints of each node's context on it, then checks its components. Returns the
	 * messages of every refusal, none when the model conforms.
	 */
	public List<String> check(Node model) {
		List<String> messages = new ArrayList<>();
		check(model, messages);
		return messages;
	}

	private void check(Node node, List<String> messages) {
		Context context = catalog.get(node.type());
		if (context == null) {
			messages.add("no context for type '" + node.type() + "'");
			return;
		}
		context.constraints().stream().map(c -> c.check(node)).filter(Objects::nonNull).forEach(messages::add);
		node.components().forEach(component -> check(component, messages));
	}

	public abstract String languageName();

	public abstract Locale locale();

	public abstract boolean isTerminalLanguage();

	public abstract String metaLanguage();

	public interface Definition {
		void with(Context context);
	}

	public static class Context {
		private final List<String> types;
		private final List<Constraint> constraints = new ArrayList<>();
		private final List<Assumption> assumptions = new ArrayList<>();
		private Doc doc;

		Context(String... types) {
			this.types = List.of(types);
		}

		public Context has(Constraint... constraints) {
			this.constraints.addAll(Arrays.asList(constraints));
			return this;
		}

		public Context assume(Assumption... assumptions) {
			this.assumptions.addAll(Arrays.asList(assumptions));
			return this;
		}

		public Context doc(String className, String file, int line, String text) {
			this.doc = new Doc(className, file, line, text);
			return this;
		}

		public List<String> types() {
			return types;
		}

		public List<Constraint> constraints() {
			return constraints;
		}

		public List<Assumption> assumptions() {
			return assumptions;
		}

		public Doc doc() {
			return doc;
		}
	}

	public record Doc(String className, String file, int line, String text) {
	}
}
