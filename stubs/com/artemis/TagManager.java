/*
 * Replacement for the artemis entity system's TagManager (not served by any registry): one entity
 * per tag.
 */
package com.artemis;

import java.util.HashMap;
import java.util.Map;

public class TagManager {

	private final Map<String, Entity> entities = new HashMap<String, Entity>();

	public void register(String tag, Entity e) {
		entities.put(tag, e);
	}

	/**
	 * Forgets the tag only while it still names e.
	 */
	public void unregister(String tag, Entity e) {
		if (entities.get(tag) == e)
			entities.remove(tag);
	}

	public Entity getEntity(String tag) {
		return entities.get(tag);
	}

}
