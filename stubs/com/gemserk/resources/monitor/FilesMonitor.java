/*
 * Replacement for the gemserk resources library's FilesMonitor (not served by any registry): it
 * keeps which file each resource comes from. On Android the files are packed assets that never
 * change, so nothing watches them or reloads the resources.
 */
package com.gemserk.resources.monitor;

import java.util.LinkedHashMap;
import java.util.Map;

import com.gemserk.resources.Resource;
import com.gemserk.resources.datasources.DataSource;

public class FilesMonitor {

	private final Map<Resource<?>, DataSource> files = new LinkedHashMap<Resource<?>, DataSource>();

	public void monitor(DataSource dataSource, Resource<?> resource) {
		files.put(resource, dataSource);
	}

}
