/*
 * Replacement for the gdx commons SpatialPhysicsImpl (not served by any registry): a Spatial that
 * follows a Box2D body (position = body position, angle = body angle in degrees).
 */
package com.gemserk.commons.gdx.games;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class SpatialPhysicsImpl implements Spatial {

	private final Body body;
	private final Vector2 position = new Vector2();
	private float width;
	private float height;

	public SpatialPhysicsImpl(Body body, float width, float height) {
		this.body = body;
		this.width = width;
		this.height = height;
	}

	@Override
	public float getX() {
		return body.getPosition().x;
	}

	@Override
	public float getY() {
		return body.getPosition().y;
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
		return body.getAngle() * MathUtils.radiansToDegrees;
	}

	@Override
	public Vector2 getPosition() {
		return position.set(body.getPosition());
	}

	@Override
	public void setPosition(float x, float y) {
		body.setTransform(x, y, body.getAngle());
	}

	@Override
	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void setAngle(float angle) {
		body.setTransform(body.getPosition(), angle * MathUtils.degreesToRadians);
	}

}
