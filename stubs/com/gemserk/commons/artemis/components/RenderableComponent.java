/*
 * Replacement for the artemis commons RenderableComponent (not served by any registry): the layer
 * number that picks the render layer and the drawing order inside it.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;

public class RenderableComponent extends Component {

	private final int layer;

	public RenderableComponent(int layer) {
		this.layer = layer;
	}

	public int getLayer() {
		return layer;
	}

}
