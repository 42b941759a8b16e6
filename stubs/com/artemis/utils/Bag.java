/*
 * Replacement for the artemis entity system's Bag (not served by any registry): an ImmutableBag that
 * its owner can change.
 */
package com.artemis.utils;

import java.util.ArrayList;

public class Bag<E> implements ImmutableBag<E> {

	private final ArrayList<E> items = new ArrayList<E>();

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public E get(int index) {
		return items.get(index);
	}

	@Override
	public boolean isEmpty() {
		return items.isEmpty();
	}

	public void add(E item) {
		items.add(item);
	}

	/**
	 * Keeps the order of the other items, unlike artemis, which fills the gap with the last item.
	 */
	public boolean remove(E item) {
		return items.remove(item);
	}

	public void clear() {
		items.clear();
	}

}
