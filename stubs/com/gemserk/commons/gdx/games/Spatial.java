/*
 * Replacement for the gdx commons Spatial (not served by any registry): position (centre), size and
 * angle in degrees of a game object.
 */
package com.gemserk.commons.gdx.games;

import com.badlogic.gdx.math.Vector2;

public interface Spatial {

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	/**
	 * Degrees.
	 */
	float getAngle();

	Vector2 getPosition();

	void setPosition(float x, float y);

	void setSize(float width, float height);

	void setAngle(float angle);

}
