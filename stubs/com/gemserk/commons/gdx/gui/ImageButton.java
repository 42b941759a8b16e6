/*
 * Replacement for the gemserk commons-gdx library's gui ImageButton (not served by any registry):
 * a sprite drawn in a box with a colour, reacting to touches on that box.
 */
package com.gemserk.commons.gdx.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ImageButton extends Control {

	private final Sprite sprite;
	private final Color color = new Color(Color.WHITE);
	private float width, height;
	ButtonHandler handler = new ButtonHandler();

	public ImageButton(Sprite sprite) {
		this.sprite = sprite;
		this.width = sprite.getWidth();
		this.height = sprite.getHeight();
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	@Override
	public void update() {
		if (isVisible())
			updateTouch(handler, boxX(width), boxY(height), width, height);
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (!isVisible())
			return;
		float previousColor = batch.getPackedColor();
		batch.setColor(color);
		batch.draw(sprite, boxX(width), boxY(height), width, height);
		batch.setPackedColor(previousColor);
	}

}
