/*
 * Replacement for the artemis commons RenderLayer type (not served by any registry): one drawing
 * pass over the entities whose RenderableComponent layer lies in its range.
 */
package com.gemserk.commons.artemis.render;

import com.artemis.Entity;

public interface RenderLayer {

	/**
	 * Creates the drawing resources; called once, on the GL thread, before the first render.
	 */
	void init();

	void dispose();

	/**
	 * True when layer lies in this render layer's range.
	 */
	boolean belongs(int layer);

	void add(Entity entity);

	void remove(Entity entity);

	void render();

}
