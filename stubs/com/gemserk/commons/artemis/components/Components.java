/*
 * Replacement for the artemis commons Components (not served by any registry): static component
 * look-ups.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Entity;

public class Components {

	public static CameraComponent getCameraComponent(Entity e) {
		return e.getComponent(CameraComponent.class);
	}

}
