/*
 * Replacement for the artemis commons RenderableSystem (not served by any registry): hands each
 * entity with a RenderableComponent to the first render layer whose range holds its layer number
 * and renders the layers in order.
 */
package com.gemserk.commons.artemis.systems;

import com.artemis.Entity;
import com.artemis.World;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.render.RenderLayer;
import com.gemserk.commons.artemis.render.RenderLayers;

public class RenderableSystem extends WorldSystemImpl {

	private final RenderLayers renderLayers;

	public RenderableSystem(RenderLayers renderLayers) {
		this.renderLayers = renderLayers;
	}

	@Override
	public void init(World world) {
		for (RenderLayer renderLayer : renderLayers)
			renderLayer.init();
	}

	@Override
	public void added(Entity entity) {
		RenderableComponent renderableComponent = entity.getComponent(RenderableComponent.class);
		if (renderableComponent == null)
			return;
		RenderLayer renderLayer = renderLayers.find(renderableComponent.getLayer());
		if (renderLayer != null)
			renderLayer.add(entity);
	}

	@Override
	public void removed(Entity entity) {
		for (RenderLayer renderLayer : renderLayers)
			renderLayer.remove(entity);
	}

	@Override
	public void process(World world) {
		for (RenderLayer renderLayer : renderLayers)
			renderLayer.render();
	}

	@Override
	public void dispose(World world) {
		for (RenderLayer renderLayer : renderLayers)
			renderLayer.dispose();
	}

}
