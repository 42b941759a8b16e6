/*
 * Replacement for the animation4j library's transition builder (not served by any registry).
 */
package com.gemserk.animation4j.transitions;

import com.gemserk.animation4j.interpolator.function.InterpolationFunction;

public class TransitionBuilder<T> {

	private final T object;
	private final TypeConverter<T> converter;
	private float[] start, end;
	private float duration;
	private InterpolationFunction[] functions = new InterpolationFunction[0];

	TransitionBuilder(T object, TypeConverter<T> converter) {
		this.object = object;
		this.converter = converter;
	}

	public TransitionBuilder<T> start(float... values) {
		start = values;
		return this;
	}

	public TransitionBuilder<T> end(float seconds, float... values) {
		duration = seconds;
		end = values;
		return this;
	}

	/**
	 * One function per value; values without one change linearly.
	 */
	public TransitionBuilder<T> functions(InterpolationFunction... functions) {
		this.functions = functions;
		return this;
	}

	public Transition<T> build() {
		return new Transition<T>(object, converter, start, end, duration, functions);
	}

}
