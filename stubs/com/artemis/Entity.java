/*
 * Replacement for the artemis entity system's Entity (not served by any registry): components kept
 * by type, a group, and the calls that queue the entity's adding and deleting in its world.
 */
package com.artemis;

import java.util.Arrays;

public class Entity {

	private final World world;
	private Component[] components = new Component[16];

	boolean queued;
	boolean active;
	boolean deleted;

	Entity(World world) {
		this.world = world;
	}

	public <T extends Component> T getComponent(Class<T> componentClass) {
		return componentClass.cast(getComponent(ComponentTypeManager.getTypeFor(componentClass)));
	}

	public Component getComponent(ComponentType type) {
		int id = type.getId();
		return id < components.length ? components[id] : null;
	}

	public void addComponent(Component component) {
		int id = ComponentTypeManager.getTypeFor(component.getClass()).getId();
		if (id >= components.length)
			components = Arrays.copyOf(components, id * 2);
		components[id] = component;
	}

	public void setGroup(String group) {
		world.getGroupManager().set(group, this);
	}

	/**
	 * Queues the deletion; systems hear of it at the world's next loop start.
	 */
	public void delete() {
		world.deleteEntity(this);
	}

	/**
	 * Queues a new entity to be added to the systems at the world's next loop start.
	 */
	public void refresh() {
		world.refreshEntity(this);
	}

	public World getWorld() {
		return world;
	}

}
