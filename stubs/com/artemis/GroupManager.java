/*
 * Replacement for the artemis entity system's GroupManager (not served by any registry): the
 * entities of each named group.
 */
package com.artemis;

import java.util.HashMap;
import java.util.Map;

import com.artemis.utils.Bag;
import com.artemis.utils.ImmutableBag;

public class GroupManager {

	private final Map<String, Bag<Entity>> groups = new HashMap<String, Bag<Entity>>();
	private final Map<Entity, String> groupOf = new HashMap<Entity, String>();

	public void set(String group, Entity e) {
		remove(e);
		Bag<Entity> bag = groups.get(group);
		if (bag == null) {
			bag = new Bag<Entity>();
			groups.put(group, bag);
		}
		bag.add(e);
		groupOf.put(e, group);
	}

	public void remove(Entity e) {
		String group = groupOf.remove(e);
		if (group != null)
			groups.get(group).remove(e);
	}

	/**
	 * The group's entities; an empty bag for an unknown group.
	 */
	public ImmutableBag<Entity> getEntities(String group) {
		Bag<Entity> bag = groups.get(group);
		return bag != null ? bag : new Bag<Entity>();
	}

}
