/*
 * Replacement for the artemis commons SpriteComponent (not served by any registry): a sprite with
 * its centre (fractions of its size) and colour.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

public class SpriteComponent extends Component {

	private Sprite sprite;
	private final Vector2 center;
	private final Color color;

	public SpriteComponent(Sprite sprite, Vector2 center, Color color) {
		this.sprite = sprite;
		this.center = new Vector2(center);
		this.color = new Color(color);
	}

	public SpriteComponent(Sprite sprite, float cx, float cy, Color color) {
		this(sprite, new Vector2(cx, cy), color);
	}

	public Sprite getSprite() {
		return sprite;
	}

	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	public Vector2 getCenter() {
		return center;
	}

	public Color getColor() {
		return color;
	}

}
