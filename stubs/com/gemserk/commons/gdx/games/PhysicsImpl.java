/*
 * Replacement for the gdx commons PhysicsImpl (not served by any registry): a body with the contacts
 * that PhysicsSystem keeps current.
 */
package com.gemserk.commons.gdx.games;

import com.badlogic.gdx.physics.box2d.Body;
import com.gemserk.commons.gdx.box2d.Contacts;

public class PhysicsImpl implements Physics {

	private final Body body;
	private final Contacts contacts = new Contacts();

	public PhysicsImpl(Body body) {
		this.body = body;
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public Contacts getContact() {
		return contacts;
	}

}
