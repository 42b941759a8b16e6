/*
 * Replacement for the gemserk commons reflection InjectorImpl (not served by any registry): fills
 * fields by name from its bindings; the injector itself is bound as "injector".
 */
package com.gemserk.commons.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class InjectorImpl implements Injector {

	private final Map<String, Object> bindings = new HashMap<String, Object>();

	public InjectorImpl() {
		bind("injector", this);
	}

	@Override
	public void bind(String name, Object object) {
		bindings.put(name, object);
	}

	@Override
	public <T> T getInstance(Class<T> type) {
		try {
			Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			T instance = constructor.newInstance();
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					Object value = bindings.get(field.getName());
					if (Modifier.isStatic(field.getModifiers()) || !field.getType().isInstance(value))
						continue;
					field.setAccessible(true);
					field.set(instance, value);
				}
			}
			return instance;
		} catch (Exception e) {
			throw new RuntimeException("Failed to create an instance of " + type.getName(), e);
		}
	}

}
