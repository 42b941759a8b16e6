/*
 * Replacement for the gemserk commons gdx Libgdx2dCameraTransformImpl (not served by any registry):
 * an orthographic projection of the screen times a translation and a zoom.
 */
package com.gemserk.commons.gdx.camera;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

public class Libgdx2dCameraTransformImpl implements Libgdx2dCamera {

	private final Matrix4 combined = new Matrix4();
	private float centerX, centerY;
	private float zoom = 1f;

	public Libgdx2dCameraTransformImpl() {
		this(0f, 0f);
	}

	public Libgdx2dCameraTransformImpl(float centerX, float centerY) {
		center(centerX, centerY);
	}

	@Override
	public void zoom(float zoom) {
		this.zoom = zoom;
	}

	@Override
	public void center(float x, float y) {
		centerX = x;
		centerY = y;
	}

	@Override
	public void unproject(Vector2 position) {
		position.set((position.x - centerX) / zoom, (position.y - centerY) / zoom);
	}

	@Override
	public Matrix4 getCombinedMatrix() {
		return combined.setToOrtho2D(0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight()) //
				.translate(centerX, centerY, 0f) //
				.scale(zoom, zoom, 1f);
	}

}
