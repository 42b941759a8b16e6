/*
 * Replacement for the gemserk resources library's DataSourceFactory (not served by any registry).
 */
package com.gemserk.resources.datasources;

public class DataSourceFactory {

	public static DataSource classPathDataSource(String path) {
		return new DataSource(path);
	}

}
