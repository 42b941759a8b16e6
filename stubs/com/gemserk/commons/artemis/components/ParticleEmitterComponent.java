/*
 * Replacement for the artemis commons ParticleEmitterComponent (not served by any registry): the
 * particle emitter an entity carries.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

public class ParticleEmitterComponent extends Component {

	public ParticleEmitter particleEmitter;

	public ParticleEmitterComponent(ParticleEmitter particleEmitter) {
		this.particleEmitter = particleEmitter;
	}

}
