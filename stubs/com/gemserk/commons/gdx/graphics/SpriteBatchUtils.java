/*
 * Replacement for the gemserk commons gdx SpriteBatchUtils (not served by any registry): draws
 * sprites and text centred on a point.
 */
package com.gemserk.commons.gdx.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Align;

public class SpriteBatchUtils {

	private static final GlyphLayout layout = new GlyphLayout();

	/**
	 * Draws the sprite w by h, centred on x, y and rotated angle degrees around its centre; the
	 * sprite keeps that size, position and rotation.
	 */
	public static void drawCentered(Batch batch, Sprite sprite, float x, float y, float w, float h, float angle) {
		sprite.setSize(w, h);
		sprite.setOrigin(w * 0.5f, h * 0.5f);
		sprite.setPosition(x - w * 0.5f, y - h * 0.5f);
		sprite.setRotation(angle);
		sprite.draw(batch);
	}

	public static void drawCentered(Batch batch, BitmapFont font, String text, float x, float y) {
		layout.setText(font, text);
		font.draw(batch, layout, x - layout.width * 0.5f, y + layout.height * 0.5f);
	}

	/**
	 * Each line is centred on x; the block of lines is centred on y.
	 */
	public static void drawMultilineTextCentered(Batch batch, BitmapFont font, String text, float x, float y) {
		layout.setText(font, text, font.getColor(), 0f, Align.center, false);
		font.draw(batch, layout, x, y + layout.height * 0.5f);
	}

}
