/*
 * Builds an entity that only listens: each explosion event instantiates particleEmitterTemplate
 * with the EXPLOSION_EMITTER emitter at the source's position. entityFactory and entityTemplates
 * are not set here and must be filled before the first event arrives.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.events.Event;
import com.gemserk.commons.artemis.events.reflection.Handles;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;
import com.gemserk.commons.artemis.templates.EntityFactory;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.games.Spatial;
import com.gemserk.componentsengine.utils.ParametersWrapper;

/**
 * An entity whose script starts the explosion particles where an exploded entity was.
 */
public class ParticleEmitterSpawnerTemplate extends EntityTemplateImpl {

	EntityFactory entityFactory;
	EntityTemplates entityTemplates;

	@Override
	public void apply(Entity entity) {
		entity.addComponent(new ScriptComponent(new ScriptJavaImpl() {
			// Events.explosion is interned at run time, so the annotation needs the literal.
			@Handles(ids = "explosion")
			public void explosion(Event event) {
				// The event source must be a Spatial, or the cast throws.
				Spatial spatial = (Spatial) event.getSource();
				// cpy() gives the emitter its own vector, so later changes to the source's
				// position do not move the particles.
				entityFactory.instantiate(entityTemplates.particleEmitterTemplate, new ParametersWrapper() //
						.put("emitter", "EXPLOSION_EMITTER") //
						.put("position", spatial.getPosition().cpy()));
			}
		}));
	}

}
