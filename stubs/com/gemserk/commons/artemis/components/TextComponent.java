/*
 * Replacement for the artemis commons TextComponent (not served by any registry): a text drawn
 * with a font at a point; cx and cy are the fractions of the text size that sit on that point.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextComponent extends Component {

	public String text;
	public BitmapFont font;
	public float x, y, cx, cy;
	public final Color color = new Color(Color.WHITE);

	public TextComponent(String text, BitmapFont font, float x, float y, float cx, float cy) {
		this.text = text;
		this.font = font;
		this.x = x;
		this.y = y;
		this.cx = cx;
		this.cy = cy;
	}

}
