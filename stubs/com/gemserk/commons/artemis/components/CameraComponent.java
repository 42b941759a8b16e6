/*
 * Replacement for the artemis commons CameraComponent (not served by any registry): a libGDX camera
 * and the camera data it shows.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;
import com.gemserk.commons.gdx.camera.Camera;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;

public class CameraComponent extends Component {

	private final Libgdx2dCamera libgdx2dCamera;
	private final Camera camera;

	public CameraComponent(Libgdx2dCamera libgdx2dCamera, Camera camera) {
		this.libgdx2dCamera = libgdx2dCamera;
		this.camera = camera;
	}

	public Libgdx2dCamera getLibgdx2dCamera() {
		return libgdx2dCamera;
	}

	public Camera getCamera() {
		return camera;
	}

}
