/*
 * Replacement for the artemis commons Script (not served by any registry): per-entity behaviour run
 * by ScriptSystem.
 */
package com.gemserk.commons.artemis.scripts;

import com.artemis.Entity;
import com.artemis.World;

public interface Script {

	void init(World world, Entity e);

	void update(World world, Entity e);

	void dispose(World world, Entity e);

}
