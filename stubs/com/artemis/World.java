/*
 * Replacement for the artemis entity system's World (not served by any registry): creates entities,
 * keeps the groups, tags and loop delta, and at each loop start tells its observers (the systems)
 * of the entities deleted and added since the last one.
 */
package com.artemis;

import java.util.ArrayList;
import java.util.List;

public class World {

	/**
	 * Hears of entities leaving and joining the world.
	 */
	public interface EntityObserver {

		void added(Entity e);

		void removed(Entity e);

	}

	private final GroupManager groupManager = new GroupManager();
	private final TagManager tagManager = new TagManager();
	private final List<EntityObserver> observers = new ArrayList<EntityObserver>();
	private final List<Entity> added = new ArrayList<Entity>();
	private final List<Entity> deleted = new ArrayList<Entity>();
	private int delta;

	public Entity createEntity() {
		return new Entity(this);
	}

	public void refreshEntity(Entity e) {
		if (!e.queued && !e.deleted) {
			e.queued = true;
			added.add(e);
		}
	}

	public void deleteEntity(Entity e) {
		if (!e.deleted) {
			e.deleted = true;
			deleted.add(e);
		}
	}

	public void addObserver(EntityObserver observer) {
		observers.add(observer);
	}

	/**
	 * Applies the pending deletes, then the pending adds: each observer, in order, hears of every
	 * deleted entity it knew, then of every added one. Deletes and adds queued meanwhile wait for the
	 * next call.
	 */
	public void loopStart() {
		List<Entity> removals = new ArrayList<Entity>();
		for (Entity e : deleted) {
			if (e.active)
				removals.add(e);
			e.active = false;
			groupManager.remove(e);
		}
		deleted.clear();
		List<Entity> additions = new ArrayList<Entity>();
		for (Entity e : added) {
			if (!e.deleted) {
				e.active = true;
				additions.add(e);
			}
		}
		added.clear();
		for (EntityObserver observer : observers)
			for (Entity e : removals)
				observer.removed(e);
		for (EntityObserver observer : observers)
			for (Entity e : additions)
				observer.added(e);
	}

	/**
	 * Milliseconds of the current loop.
	 */
	public int getDelta() {
		return delta;
	}

	public void setDelta(int delta) {
		this.delta = delta;
	}

	public GroupManager getGroupManager() {
		return groupManager;
	}

	public TagManager getTagManager() {
		return tagManager;
	}

}
