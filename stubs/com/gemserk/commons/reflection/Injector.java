/*
 * Replacement for the gemserk commons reflection Injector (not served by any registry): creates
 * objects and fills their fields from named bindings.
 */
package com.gemserk.commons.reflection;

public interface Injector {

	void bind(String name, Object object);

	/**
	 * Creates a new instance of type with its no-arg constructor and sets every field, inherited
	 * ones too, whose name has a binding.
	 */
	<T> T getInstance(Class<T> type);

}
