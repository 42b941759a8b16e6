/*
 * Replacement for the componentsengine Parameters library type (not served by any registry):
 * named values handed to entity templates and game states, written from the project's callers.
 */
package com.gemserk.componentsengine.utils;

public interface Parameters {

	/**
	 * The value stored under id, or null.
	 */
	<T> T get(String id);

	/**
	 * The value stored under id, or defaultValue when id is absent or its value is null.
	 */
	<T> T get(String id, T defaultValue);

	Parameters put(String id, Object value);

	/**
	 * Copies every value of other into these parameters.
	 */
	Parameters putAll(Parameters other);

	void clear();

}
