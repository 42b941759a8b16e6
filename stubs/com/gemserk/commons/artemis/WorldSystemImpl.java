/*
 * Replacement for the artemis commons WorldSystemImpl (not served by any registry): base of the
 * systems a WorldWrapper runs; each hook does nothing until a system overrides it.
 */
package com.gemserk.commons.artemis;

import com.artemis.Entity;
import com.artemis.World;

public class WorldSystemImpl {

	protected void init(World world) {
	}

	protected void process(World world) {
	}

	protected void dispose(World world) {
	}

	/**
	 * Called at a loop start for each entity that joined the world.
	 */
	protected void added(Entity e) {
	}

	/**
	 * Called at a loop start for each entity deleted from the world, before the additions.
	 */
	protected void removed(Entity e) {
	}

}
