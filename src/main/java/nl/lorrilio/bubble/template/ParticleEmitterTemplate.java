/*
 * Creates a particle effect entity: it fetches an emitter resource named by the "emitter"
 * parameter, starts and scales it, and places it at "position" with a script that defaults to
 * ParticleEmitterScript, on render layer 150.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Vector2;
import com.gemserk.commons.artemis.components.AliveComponent;
import com.gemserk.commons.artemis.components.ParticleEmitterComponent;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.scripts.Script;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.games.SpatialImpl;
import com.gemserk.commons.gdx.graphics.ParticleEmitterUtils;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.script.ParticleEmitterScript;

public class ParticleEmitterTemplate extends EntityTemplateImpl {

	ResourceManager<String> resourceManager;

	/**
	 * These defaults are read by apply, so a caller only has to supply "emitter" and may override
	 * scale and position.
	 */
	public ParticleEmitterTemplate() {
		this.parameters.put("scale", 0.02f);
		this.parameters.put("position", new Vector2(0, 0));
	}

	@Override
	public void apply(Entity entity) {

		Vector2 position = this.parameters.get("position");
		Float scale = this.parameters.get("scale");

		
		String emitter = parameters.get("emitter");
		
		// The default ParticleEmitterScript is constructed on every call, even when a "script"
		// parameter is supplied, because Java evaluates the argument before the call.
		Script script = parameters.get("script", new ParticleEmitterScript());

		ParticleEmitter particleEmitter = resourceManager.getResourceValue(emitter);

		particleEmitter.start();
		
		// With the default scale, the emitter is shrunk to 0.02 of its loaded size.
		ParticleEmitterUtils.scaleEmitter(particleEmitter, scale);

		entity.addComponent(new SpatialComponent(new SpatialImpl(position.x, position.y, 1f, 1f, 0f)));
		entity.addComponent(new ParticleEmitterComponent(particleEmitter));
		entity.addComponent(new ScriptComponent(script));
		entity.addComponent(new RenderableComponent(150));
		entity.addComponent(new AliveComponent(0.5f));
	}
}
