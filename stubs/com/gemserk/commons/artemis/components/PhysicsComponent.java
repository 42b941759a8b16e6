/*
 * Replacement for the artemis commons PhysicsComponent (not served by any registry): an entity's
 * Box2D body and contacts.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;
import com.badlogic.gdx.physics.box2d.Body;
import com.gemserk.commons.gdx.box2d.Contacts;
import com.gemserk.commons.gdx.games.Physics;

public class PhysicsComponent extends Component {

	private final Physics physics;

	public PhysicsComponent(Physics physics) {
		this.physics = physics;
	}

	public Physics getPhysics() {
		return physics;
	}

	public Body getBody() {
		return physics.getBody();
	}

	public Contacts getContact() {
		return physics.getContact();
	}

}
