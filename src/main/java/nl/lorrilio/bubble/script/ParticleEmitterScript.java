/*
 * Polls the entity's particle emitter every frame and deletes the entity through the world as soon
 * as the emitter reports it is complete.
 */
package nl.lorrilio.bubble.script;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.gemserk.commons.artemis.components.ParticleEmitterComponent;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;

import nl.lorrilio.bubble.component.Components;

public class ParticleEmitterScript extends ScriptJavaImpl {

	@Override
	public void update(World world, Entity e) {
		ParticleEmitterComponent particleEmitterComponent = Components.getParticleEmitter(e);
		
		ParticleEmitter particleEmitter = particleEmitterComponent.particleEmitter;
		
		if(particleEmitter.isComplete()) {
			world.deleteEntity(e);
		}
		
	}

}
