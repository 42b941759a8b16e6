/*
 * Replacement for the gemserk resources library's ResourceManager (not served by any registry):
 * resources declared by id with the loader that makes their value.
 */
package com.gemserk.resources;

import com.gemserk.resources.dataloaders.DataLoader;

public interface ResourceManager<K> {

	/**
	 * Declares id, replacing any earlier declaration of it; nothing is loaded yet.
	 */
	<T> void add(K id, DataLoader<T> dataLoader);

	/**
	 * The resource declared as id, or null.
	 */
	<T> Resource<T> get(K id);

	/**
	 * The value of the resource declared as id, loaded on first use.
	 */
	<T> T getResourceValue(K id);

}
