/*
 * Replacement for the gemserk gdx commons GlobalTime (not served by any registry): the length of
 * the current frame, set by the game every frame.
 */
package com.gemserk.commons.gdx;

public class GlobalTime {

	private static float delta;

	/**
	 * @param seconds
	 *            the length of the current frame.
	 */
	public static void setDelta(float seconds) {
		delta = seconds;
	}

	/**
	 * The length of the current frame, in seconds.
	 */
	public static float getDelta() {
		return delta;
	}

}
