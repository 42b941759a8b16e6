/*
 * Replacement for the gemserk resources library's DataSource (not served by any registry): names
 * the file a resource is read from.
 */
package com.gemserk.resources.datasources;

public class DataSource {

	private final String path;

	public DataSource(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		return path;
	}

}
