/*
 * Replacement for the artemis commons ParticleEmitterSystem (not served by any registry): keeps
 * each entity's particle emitter at its spatial and advances it by the world's time step.
 */
package com.gemserk.commons.artemis.systems;

import java.util.ArrayList;
import java.util.List;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.artemis.components.ParticleEmitterComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.gdx.games.Spatial;

public class ParticleEmitterSystem extends WorldSystemImpl {

	private final List<Entity> entities = new ArrayList<Entity>();

	@Override
	public void added(Entity entity) {
		if (entity.getComponent(ParticleEmitterComponent.class) != null && entity.getComponent(SpatialComponent.class) != null)
			entities.add(entity);
	}

	@Override
	public void removed(Entity entity) {
		entities.remove(entity);
	}

	@Override
	public void process(World world) {
		float delta = world.getDelta() * 0.001f;
		for (int i = 0; i < entities.size(); i++) {
			Entity entity = entities.get(i);
			ParticleEmitter emitter = entity.getComponent(ParticleEmitterComponent.class).particleEmitter;
			Spatial spatial = entity.getComponent(SpatialComponent.class).getSpatial();
			emitter.setPosition(spatial.getX(), spatial.getY());
			emitter.update(delta);
		}
	}

}
