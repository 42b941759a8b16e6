/*
 * Replacement for the gemserk gdx commons TimeStepProvider (not served by any registry).
 */
package com.gemserk.commons.gdx.time;

public interface TimeStepProvider {

	/**
	 * How far, 0 to 1, rendering stands between the last update and the next one.
	 */
	float getAlpha();

}
