/*
 * Replacement for the gdx commons SpatialImpl (not served by any registry): a Spatial holding its own
 * values.
 */
package com.gemserk.commons.gdx.games;

import com.badlogic.gdx.math.Vector2;

public class SpatialImpl implements Spatial {

	private final Vector2 position = new Vector2();
	private float width;
	private float height;
	private float angle;

	public SpatialImpl(float x, float y, float width, float height, float angle) {
		position.set(x, y);
		this.width = width;
		this.height = height;
		this.angle = angle;
	}

	@Override
	public float getX() {
		return position.x;
	}

	@Override
	public float getY() {
		return position.y;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public float getAngle() {
		return angle;
	}

	@Override
	public Vector2 getPosition() {
		return position;
	}

	@Override
	public void setPosition(float x, float y) {
		position.set(x, y);
	}

	@Override
	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void setAngle(float angle) {
		this.angle = angle;
	}

}
