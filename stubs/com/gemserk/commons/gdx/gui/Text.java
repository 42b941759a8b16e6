/*
 * Replacement for the gemserk commons-gdx library's gui Text (not served by any registry):
 * a line of text drawn with a bitmap font, a colour and a scale.
 */
package com.gemserk.commons.gdx.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class Text extends Control {

	private String text;
	BitmapFont font;
	final Color color = new Color(Color.WHITE);
	private float scale = 1f;
	final GlyphLayout layout = new GlyphLayout();

	public Text(String text) {
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * Lays the text out with this text's scale and colour, leaving the shared font's scale as it was.
	 */
	void layout() {
		float scaleX = font.getScaleX(), scaleY = font.getScaleY();
		font.getData().setScale(scale);
		layout.setText(font, text, color, 0, Align.left, false);
		font.getData().setScale(scaleX, scaleY);
	}

	@Override
	public void update() {
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (!isVisible())
			return;
		layout();
		float scaleX = font.getScaleX(), scaleY = font.getScaleY();
		font.getData().setScale(scale);
		font.draw(batch, layout, boxX(layout.width), boxY(layout.height) + layout.height);
		font.getData().setScale(scaleX, scaleY);
	}

}
