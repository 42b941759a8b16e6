/*
 * Replacement for the animation4j library's type converter (not served by any registry): writes
 * a transition's current values into the animated object.
 */
package com.gemserk.animation4j.transitions;

public interface TypeConverter<T> {

	void copyToObject(T object, float[] values);

}
