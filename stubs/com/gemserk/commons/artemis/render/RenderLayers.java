/*
 * Replacement for the artemis commons RenderLayers (not served by any registry): the named render
 * layers of a scene, in the order they were added (that is the drawing order).
 */
package com.gemserk.commons.artemis.render;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RenderLayers implements Iterable<RenderLayer> {

	private final Map<String, RenderLayer> layers = new LinkedHashMap<String, RenderLayer>();

	public void add(String name, RenderLayer renderLayer) {
		layers.put(name, renderLayer);
	}

	/**
	 * The first layer whose range holds layer, or null.
	 */
	public RenderLayer find(int layer) {
		for (RenderLayer renderLayer : layers.values())
			if (renderLayer.belongs(layer))
				return renderLayer;
		return null;
	}

	@Override
	public Iterator<RenderLayer> iterator() {
		return layers.values().iterator();
	}

}
