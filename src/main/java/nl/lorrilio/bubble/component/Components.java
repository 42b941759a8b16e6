/*
 * Adds typed component lookups for entities on top of the gemserk Components base class. The
 * explosion component is fetched through a ComponentType resolved once when the class loads, and
 * the others are fetched by class. getSpatial and getPhysics go through their component to the
 * wrapped object. Callers must pass entities that carry that component, because the accessor is
 * called on the lookup result.
 */
package nl.lorrilio.bubble.component;

import com.artemis.ComponentType;
import com.artemis.ComponentTypeManager;
import com.artemis.Entity;
import com.gemserk.commons.artemis.components.ParticleEmitterComponent;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.gdx.games.Physics;
import com.gemserk.commons.gdx.games.Spatial;

public class Components extends com.gemserk.commons.artemis.components.Components {


	public static final Class<SpatialComponent> spatialComponentClass = SpatialComponent.class;
	public static final Class<PhysicsComponent> physicsComponentClass = PhysicsComponent.class;
	public static final Class<ParticleEmitterComponent> particleEmitterComponentClass = ParticleEmitterComponent.class;
	public static final Class<ExplosionComponent> explosionComponentClass = ExplosionComponent.class;
	/**
	 * Resolved once at class initialisation, so each getExplosionComponent call skips the
	 * class-to-type lookup.
	 */
	public static final ComponentType explosionComponentType = ComponentTypeManager.getTypeFor(explosionComponentClass);

	public static ExplosionComponent getExplosionComponent(Entity e) {
		// The cast checks the stored component's type; a null result passes through the cast
		// unchanged.
		return explosionComponentClass.cast(e.getComponent(explosionComponentType));
	}

	public static ParticleEmitterComponent getParticleEmitter(Entity e) {
		return e.getComponent(particleEmitterComponentClass);
	}

	public static Spatial getSpatial(Entity e) {
		return getSpatialComponent(e).getSpatial();
	}

	public static PhysicsComponent getPhysicsComponent(Entity e) {
		return e.getComponent(physicsComponentClass);
	}

	public static SpatialComponent getSpatialComponent(Entity e) {
		return e.getComponent(spatialComponentClass);
	}

	public static Physics getPhysics(Entity e) {
		return getPhysicsComponent(e).getPhysics();
	}

}
