/*
 * Replacement for the artemis entity system's ImmutableBag (not served by any registry): a read-only
 * indexed collection.
 */
package com.artemis.utils;

public interface ImmutableBag<E> {

	int size();

	E get(int index);

	boolean isEmpty();

}
