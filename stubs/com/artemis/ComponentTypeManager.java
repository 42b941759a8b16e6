/*
 * Replacement for the artemis entity system's ComponentTypeManager (not served by any registry):
 * hands out one ComponentType per component class.
 */
package com.artemis;

import java.util.HashMap;
import java.util.Map;

public class ComponentTypeManager {

	private static final Map<Class<?>, ComponentType> types = new HashMap<Class<?>, ComponentType>();

	public static synchronized ComponentType getTypeFor(Class<? extends Component> c) {
		ComponentType type = types.get(c);
		if (type == null) {
			type = new ComponentType();
			types.put(c, type);
		}
		return type;
	}

}
