/*
 * Replacement for the gemserk commons gdx SpriteUtils (not served by any registry): sprite sizing
 * and placement.
 */
package com.gemserk.commons.gdx.graphics;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteUtils {

	/**
	 * Sets the sprite's width, keeping its aspect ratio.
	 */
	public static void resize(Sprite sprite, float width) {
		sprite.setSize(width, width * sprite.getHeight() / sprite.getWidth());
	}

	public static void centerOn(Sprite sprite, float x, float y) {
		sprite.setPosition(x - sprite.getWidth() * 0.5f, y - sprite.getHeight() * 0.5f);
	}

}
