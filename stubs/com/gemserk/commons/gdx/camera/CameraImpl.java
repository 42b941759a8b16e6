/*
 * Replacement for the gemserk commons gdx CameraImpl (not served by any registry): plain holder of
 * a camera's position, zoom and angle.
 */
package com.gemserk.commons.gdx.camera;

public class CameraImpl implements Camera {

	public float x, y, zoom, angle;

	public CameraImpl() {
		this(0f, 0f, 1f, 0f);
	}

	public CameraImpl(float x, float y, float zoom, float angle) {
		this.x = x;
		this.y = y;
		this.zoom = zoom;
		this.angle = angle;
	}

}
