/*
 * Replacement for the gemserk resources library's Resource (not served by any registry): a value
 * made by its DataLoader on first use.
 */
package com.gemserk.resources;

import com.gemserk.resources.dataloaders.DataLoader;

public class Resource<T> {

	private final DataLoader<T> dataLoader;

	private T data;

	private boolean loaded;

	public Resource(DataLoader<T> dataLoader) {
		this.dataLoader = dataLoader;
	}

	/**
	 * Loads the value unless it is already loaded.
	 */
	public void load() {
		if (loaded)
			return;
		data = dataLoader.load();
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * The loaded value as the loader hands it out (see {@link DataLoader#copy(Object)}), loading
	 * it first if needed.
	 */
	public T get() {
		load();
		return dataLoader.copy(data);
	}

}
