/*
 * Replacement for the artemis commons ScriptJavaImpl (not served by any registry): a Script whose
 * hooks do nothing until overridden.
 */
package com.gemserk.commons.artemis.scripts;

import com.artemis.Entity;
import com.artemis.World;

public class ScriptJavaImpl implements Script {

	@Override
	public void init(World world, Entity e) {
	}

	@Override
	public void update(World world, Entity e) {
	}

	@Override
	public void dispose(World world, Entity e) {
	}

}
