/*
 * Replacement for the animation4j library's interpolation function type (not served by any
 * registry): maps the elapsed fraction of a transition to the fraction of its change.
 */
package com.gemserk.animation4j.interpolator.function;

public interface InterpolationFunction {

	float interpolate(float t);

}
