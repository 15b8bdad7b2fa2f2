// Stand-in for the language framework's primitive types, each with the Java type of its values.
package io.intino.magritte.lang.model;

import java.time.Instant;

public enum Primitive {
	STRING(String.class), INTEGER(Integer.class), DOUBLE(Double.class), BOOLEAN(Boolean.class), INSTANT(Instant.class);

	private final Class<?> javaType;

	Primitive(Class<?> javaType) {
		this.javaType = javaType;
	}

	public boolean accepts(Object value) {
		return javaType.isInstance(value);
	}
}
