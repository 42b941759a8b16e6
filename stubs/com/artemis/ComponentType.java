/*
 * Replacement for the artemis entity system's ComponentType (not served by any registry): the
 * index under which entities keep one component class.
 */
package com.artemis;

public class ComponentType {

	private static int nextId = 0;

	private final int id = nextId++;

	public int getId() {
		return id;
	}

}
