/*
 * Replacement for the artemis commons RenderLayerSpriteBatchImpl (not served by any registry):
 * draws the sprites, texts and particle emitters of its entities with one SpriteBatch through a
 * camera, in the order of their RenderableComponent layer numbers.
 */
package com.gemserk.commons.artemis.systems;

import java.util.ArrayList;
import java.util.List;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.gemserk.commons.artemis.components.ParticleEmitterComponent;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.SpriteComponent;
import com.gemserk.commons.artemis.components.TextComponent;
import com.gemserk.commons.artemis.render.RenderLayer;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;

public class RenderLayerSpriteBatchImpl implements RenderLayer {

	private final int minLayer, maxLayer;
	private final Libgdx2dCamera camera;
	private final List<Entity> entities = new ArrayList<Entity>();
	private final GlyphLayout glyphLayout = new GlyphLayout();
	private SpriteBatch spriteBatch;

	public RenderLayerSpriteBatchImpl(int minLayer, int maxLayer, Libgdx2dCamera camera) {
		this.minLayer = minLayer;
		this.maxLayer = maxLayer;
		this.camera = camera;
	}

	@Override
	public void init() {
		spriteBatch = new SpriteBatch();
	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
	}

	@Override
	public boolean belongs(int layer) {
		return minLayer <= layer && layer <= maxLayer;
	}

	/**
	 * Inserts the entity after every entity whose layer number is not greater than its own.
	 */
	@Override
	public void add(Entity entity) {
		int layer = layerOf(entity);
		int index = entities.size();
		while (index > 0 && layerOf(entities.get(index - 1)) > layer)
			index--;
		entities.add(index, entity);
	}

	@Override
	public void remove(Entity entity) {
		entities.remove(entity);
	}

	@Override
	public void render() {
		spriteBatch.setProjectionMatrix(camera.getCombinedMatrix());
		spriteBatch.begin();
		for (int i = 0; i < entities.size(); i++) {
			Entity entity = entities.get(i);
			SpriteComponent spriteComponent = entity.getComponent(SpriteComponent.class);
			if (spriteComponent != null)
				spriteComponent.getSprite().draw(spriteBatch);
			TextComponent textComponent = entity.getComponent(TextComponent.class);
			if (textComponent != null)
				drawText(textComponent);
			ParticleEmitterComponent particleEmitterComponent = entity.getComponent(ParticleEmitterComponent.class);
			if (particleEmitterComponent != null)
				particleEmitterComponent.particleEmitter.draw(spriteBatch);
		}
		spriteBatch.end();
	}

	private void drawText(TextComponent text) {
		BitmapFont font = text.font;
		font.setColor(text.color);
		glyphLayout.setText(font, text.text);
		font.draw(spriteBatch, glyphLayout, text.x - glyphLayout.width * text.cx, text.y + glyphLayout.height * (1f - text.cy));
	}

	private static int layerOf(Entity entity) {
		return entity.getComponent(RenderableComponent.class).getLayer();
	}

}
