/*
 * Replacement for the gemserk commons gdx Libgdx2dCamera (not served by any registry): a 2d camera
 * that places world (0,0) at a screen pixel and scales world units to pixels.
 */
package com.gemserk.commons.gdx.camera;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

public interface Libgdx2dCamera {

	/**
	 * Sets the pixels per world unit.
	 */
	void zoom(float zoom);

	/**
	 * Sets the screen pixel (origin bottom-left) where world (0,0) appears.
	 */
	void center(float x, float y);

	/**
	 * Converts a screen pixel (origin bottom-left) to world units in place.
	 */
	void unproject(Vector2 position);

	/**
	 * The matrix from world to GL clip space for the current screen size.
	 */
	Matrix4 getCombinedMatrix();

}
