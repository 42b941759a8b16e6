/*
 * Replacement for the artemis commons ScriptSystem (not served by any registry): runs the scripts of
 * each entity with a ScriptComponent.
 */
package com.gemserk.commons.artemis.systems;

import java.util.ArrayList;
import java.util.List;

import com.artemis.Entity;
import com.artemis.World;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.scripts.Script;

public class ScriptSystem extends WorldSystemImpl {

	private final List<Entity> entities = new ArrayList<Entity>();

	@Override
	protected void added(Entity e) {
		ScriptComponent scriptComponent = e.getComponent(ScriptComponent.class);
		if (scriptComponent == null)
			return;
		entities.add(e);
		for (Script script : scriptComponent.getScripts())
			script.init(e.getWorld(), e);
	}

	@Override
	protected void removed(Entity e) {
		if (entities.remove(e))
			for (Script script : e.getComponent(ScriptComponent.class).getScripts())
				script.dispose(e.getWorld(), e);
	}

	@Override
	protected void process(World world) {
		for (Entity e : entities)
			for (Script script : e.getComponent(ScriptComponent.class).getScripts())
				script.update(world, e);
	}

}
