/*
 * Replacement for the artemis commons AliveSystem (not served by any registry): deletes each entity
 * whose AliveComponent time is spent.
 */
package com.gemserk.commons.artemis.systems;

import java.util.ArrayList;
import java.util.List;

import com.artemis.Entity;
import com.artemis.World;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.artemis.components.AliveComponent;

public class AliveSystem extends WorldSystemImpl {

	private final List<Entity> entities = new ArrayList<Entity>();

	@Override
	protected void added(Entity e) {
		if (e.getComponent(AliveComponent.class) != null)
			entities.add(e);
	}

	@Override
	protected void removed(Entity e) {
		entities.remove(e);
	}

	@Override
	protected void process(World world) {
		float seconds = world.getDelta() * 0.001f;
		for (Entity e : entities) {
			AliveComponent aliveComponent = e.getComponent(AliveComponent.class);
			aliveComponent.setTime(aliveComponent.getTime() - seconds);
			if (aliveComponent.getTime() <= 0)
				e.delete();
		}
	}

}
