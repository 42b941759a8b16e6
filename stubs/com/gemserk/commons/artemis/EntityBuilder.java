/*
 * Replacement for the artemis commons EntityBuilder (not served by any registry): collects
 * components, then builds one entity with them.
 */
package com.gemserk.commons.artemis;

import java.util.ArrayList;
import java.util.List;

import com.artemis.Component;
import com.artemis.Entity;
import com.artemis.World;

public class EntityBuilder {

	private final World world;
	private final List<Component> components = new ArrayList<Component>();

	public EntityBuilder(World world) {
		this.world = world;
	}

	public EntityBuilder component(Component component) {
		components.add(component);
		return this;
	}

	/**
	 * Creates and refreshes an entity with the components collected so far, then starts clean.
	 */
	public Entity build() {
		Entity entity = world.createEntity();
		for (Component component : components)
			entity.addComponent(component);
		components.clear();
		entity.refresh();
		return entity;
	}

}
