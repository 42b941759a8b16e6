/*
 * Replacement for the gemserk commons gdx ParticleEmitterUtils (not served by any registry):
 * rescales a particle emitter.
 */
package com.gemserk.commons.gdx.graphics;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

public class ParticleEmitterUtils {

	/**
	 * Scales particle sizes, velocities, the spawn area and the x and y offsets.
	 */
	public static void scaleEmitter(ParticleEmitter emitter, float scale) {
		emitter.getXScale().scale(scale);
		emitter.getYScale().scale(scale);
		emitter.getVelocity().scale(scale);
		emitter.getSpawnWidth().scale(scale);
		emitter.getSpawnHeight().scale(scale);
		emitter.getXOffsetValue().scale(scale);
		emitter.getYOffsetValue().scale(scale);
	}

}
