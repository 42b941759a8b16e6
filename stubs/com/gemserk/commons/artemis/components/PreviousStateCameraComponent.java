/*
 * Replacement for the artemis commons PreviousStateCameraComponent (not served by any registry): the
 * camera state of the previous frame.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;
import com.gemserk.commons.gdx.camera.Camera;

public class PreviousStateCameraComponent extends Component {

	private final Camera camera;

	public PreviousStateCameraComponent(Camera camera) {
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

}
