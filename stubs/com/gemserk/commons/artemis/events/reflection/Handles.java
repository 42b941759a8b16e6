/*
 * Replacement for the artemis commons Handles annotation (not served by any registry): marks a
 * script method taking one Event as the handler of the given event ids.
 */
package com.gemserk.commons.artemis.events.reflection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Handles {

	String[] ids();

}
