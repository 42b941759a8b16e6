/*
 * Replacement for the gemserk resources library's CustomResourceManager (not served by any
 * registry): a ResourceManager that also lists its ids in declaration order.
 */
package com.gemserk.resources;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.gemserk.resources.dataloaders.DataLoader;

public class CustomResourceManager<K> implements ResourceManager<K> {

	private final Map<K, Resource<?>> resources = new LinkedHashMap<K, Resource<?>>();

	@Override
	public <T> void add(K id, DataLoader<T> dataLoader) {
		resources.put(id, new Resource<T>(dataLoader));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> Resource<T> get(K id) {
		return (Resource<T>) resources.get(id);
	}

	@Override
	public <T> T getResourceValue(K id) {
		Resource<T> resource = get(id);
		return resource.get();
	}

	/**
	 * Every declared id once, in the order it was first declared.
	 */
	public ArrayList<K> getRegisteredResources() {
		return new ArrayList<K>(resources.keySet());
	}

}
