/*
 * Replacement for the artemis commons TagSystem (not served by any registry): registers entities in
 * the world's tag manager under their TagComponent tag.
 */
package com.gemserk.commons.artemis.systems;

import com.artemis.Entity;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.artemis.components.TagComponent;

public class TagSystem extends WorldSystemImpl {

	@Override
	protected void added(Entity e) {
		TagComponent tagComponent = e.getComponent(TagComponent.class);
		if (tagComponent != null)
			e.getWorld().getTagManager().register(tagComponent.getTag(), e);
	}

	@Override
	protected void removed(Entity e) {
		TagComponent tagComponent = e.getComponent(TagComponent.class);
		if (tagComponent != null)
			e.getWorld().getTagManager().unregister(tagComponent.getTag(), e);
	}

}
