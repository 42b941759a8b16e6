/*
 * Replacement for the componentsengine ParametersWrapper (not served by any registry): Parameters
 * kept in a map.
 */
package com.gemserk.componentsengine.utils;

import java.util.HashMap;
import java.util.Map;

public class ParametersWrapper implements Parameters {

	private final Map<String, Object> values = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(String id) {
		return (T) values.get(id);
	}

	@Override
	public <T> T get(String id, T defaultValue) {
		T value = get(id);
		return value != null ? value : defaultValue;
	}

	@Override
	public ParametersWrapper put(String id, Object value) {
		values.put(id, value);
		return this;
	}

	@Override
	public ParametersWrapper putAll(Parameters other) {
		values.putAll(((ParametersWrapper) other).values);
		return this;
	}

	@Override
	public void clear() {
		values.clear();
	}

}
