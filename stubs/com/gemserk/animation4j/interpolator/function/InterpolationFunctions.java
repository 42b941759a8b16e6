/*
 * Replacement for the animation4j library's InterpolationFunctions (not served by any registry).
 */
package com.gemserk.animation4j.interpolator.function;

public class InterpolationFunctions {

	/**
	 * Starts slowly and speeds up: t * t.
	 */
	public static InterpolationFunction easeIn() {
		return new InterpolationFunction() {
			@Override
			public float interpolate(float t) {
				return t * t;
			}
		};
	}

}
