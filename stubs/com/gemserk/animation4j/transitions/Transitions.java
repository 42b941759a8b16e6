/*
 * Replacement for the animation4j library's Transitions (not served by any registry).
 */
package com.gemserk.animation4j.transitions;

public class Transitions {

	public static <T> TransitionBuilder<T> transition(T object, TypeConverter<T> converter) {
		return new TransitionBuilder<T>(object, converter);
	}

}
