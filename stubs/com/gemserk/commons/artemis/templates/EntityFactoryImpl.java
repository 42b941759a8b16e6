/*
 * Replacement for the artemis commons EntityFactoryImpl (not served by any registry): creates an
 * entity in a world, applies the template and queues the entity for the next loop.
 */
package com.gemserk.commons.artemis.templates;

import com.artemis.Entity;
import com.artemis.World;
import com.gemserk.componentsengine.utils.Parameters;
import com.gemserk.componentsengine.utils.ParametersWrapper;

public class EntityFactoryImpl implements EntityFactory {

	private final World world;

	public EntityFactoryImpl(World world) {
		this.world = world;
	}

	@Override
	public Entity instantiate(EntityTemplate template) {
		return instantiate(template, new ParametersWrapper());
	}

	@Override
	public Entity instantiate(EntityTemplate template, Parameters parameters) {
		Entity entity = world.createEntity();
		template.setParameters(parameters);
		template.apply(entity);
		entity.refresh();
		return entity;
	}

}
