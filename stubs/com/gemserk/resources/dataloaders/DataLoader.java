/*
 * Replacement for the gemserk resources library's DataLoader (not served by any registry): makes
 * the value of a resource.
 */
package com.gemserk.resources.dataloaders;

public abstract class DataLoader<T> {

	public abstract T load();

	/**
	 * What each Resource.get() returns for the loaded value: the value itself, shared by all
	 * users. Loaders of values that keep per-user state (sprites, animations, emitters) return a
	 * fresh copy instead.
	 */
	public T copy(T loaded) {
		return loaded;
	}

}
