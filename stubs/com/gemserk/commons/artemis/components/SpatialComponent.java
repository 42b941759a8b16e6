/*
 * Replacement for the artemis commons SpatialComponent (not served by any registry): an entity's
 * position, size and angle.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;
import com.badlogic.gdx.math.Vector2;
import com.gemserk.commons.gdx.games.Spatial;

public class SpatialComponent extends Component {

	private final Spatial spatial;

	public SpatialComponent(Spatial spatial) {
		this.spatial = spatial;
	}

	public Spatial getSpatial() {
		return spatial;
	}

	public Vector2 getPosition() {
		return spatial.getPosition();
	}

}
