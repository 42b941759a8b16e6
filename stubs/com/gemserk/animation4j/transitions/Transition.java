/*
 * Replacement for the animation4j library's Transition (not served by any registry): moves the
 * values of an object from start to end over a duration.
 */
package com.gemserk.animation4j.transitions;

import com.gemserk.animation4j.interpolator.function.InterpolationFunction;

public class Transition<T> {

	private final T object;
	private final TypeConverter<T> converter;
	private final float[] start, end, values;
	private final float duration;
	private final InterpolationFunction[] functions;
	private float time;

	Transition(T object, TypeConverter<T> converter, float[] start, float[] end, float duration, InterpolationFunction[] functions) {
		this.object = object;
		this.converter = converter;
		this.start = start;
		this.end = end;
		this.duration = duration;
		this.functions = functions;
		this.values = new float[start.length];
	}

	/**
	 * Advances the transition by delta seconds and writes the values into the object.
	 */
	public void update(float delta) {
		time += delta;
		float t = duration <= 0 ? 1 : Math.min(time / duration, 1);
		for (int i = 0; i < values.length; i++) {
			float f = i < functions.length ? functions[i].interpolate(t) : t;
			values[i] = start[i] + (end[i] - start[i]) * f;
		}
		converter.copyToObject(object, values);
	}

	public boolean isFinished() {
		return time >= duration;
	}

}
