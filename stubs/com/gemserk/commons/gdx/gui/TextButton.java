/*
 * Replacement for the gemserk commons-gdx library's gui text button (not served by any registry):
 * a text that reacts like a button on its bounds grown by an offset and shows whether a touch is
 * over it.
 */
package com.gemserk.commons.gdx.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public class TextButton extends Text {

	final Color notOverColor = new Color(Color.WHITE);
	final Color overColor = new Color(Color.WHITE);
	float offsetX, offsetY;
	ButtonHandler handler = new ButtonHandler();

	public TextButton(String text) {
		super(text);
	}

	@Override
	public void update() {
		if (!isVisible())
			return;
		layout();
		float w = layout.width + 2 * offsetX, h = layout.height + 2 * offsetY;
		float x = boxX(layout.width) - offsetX, y = boxY(layout.height) - offsetY;
		updateTouch(handler, x, y, w, h);
		color.set(Gdx.input.isTouched() && isTouchInside(x, y, w, h) ? overColor : notOverColor);
	}

}
