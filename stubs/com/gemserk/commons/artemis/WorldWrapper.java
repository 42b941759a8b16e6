/*
 * Replacement for the artemis commons WorldWrapper (not served by any registry): runs a world's
 * update and render systems.
 */
package com.gemserk.commons.artemis;

import java.util.ArrayList;
import java.util.List;

import com.artemis.Entity;
import com.artemis.World;

public class WorldWrapper {

	private final World world;
	private final List<WorldSystemImpl> updateSystems = new ArrayList<WorldSystemImpl>();
	private final List<WorldSystemImpl> renderSystems = new ArrayList<WorldSystemImpl>();

	public WorldWrapper(World world) {
		this.world = world;
	}

	public void addUpdateSystem(WorldSystemImpl system) {
		updateSystems.add(system);
	}

	public void addRenderSystem(WorldSystemImpl system) {
		renderSystems.add(system);
	}

	/**
	 * Inits every system, update systems first, and lets each hear of added and removed entities.
	 */
	public void init() {
		List<WorldSystemImpl> systems = new ArrayList<WorldSystemImpl>(updateSystems);
		systems.addAll(renderSystems);
		for (final WorldSystemImpl system : systems) {
			system.init(world);
			world.addObserver(new World.EntityObserver() {
				@Override
				public void added(Entity e) {
					system.added(e);
				}

				@Override
				public void removed(Entity e) {
					system.removed(e);
				}
			});
		}
	}

	public void update(int deltaInMs) {
		world.loopStart();
		world.setDelta(deltaInMs);
		for (WorldSystemImpl system : updateSystems)
			system.process(world);
	}

	public void render() {
		for (WorldSystemImpl system : renderSystems)
			system.process(world);
	}

	public void dispose() {
		for (WorldSystemImpl system : updateSystems)
			system.dispose(world);
		for (WorldSystemImpl system : renderSystems)
			system.dispose(world);
	}

	public World getWorld() {
		return world;
	}

}
