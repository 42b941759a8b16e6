/*
 * Replacement for the artemis commons PhysicsSystem (not served by any registry): steps the Box2D
 * world, keeps each PhysicsComponent's contacts current and destroys the bodies of removed entities.
 */
package com.gemserk.commons.artemis.systems;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.gdx.box2d.Contacts;

public class PhysicsSystem extends WorldSystemImpl {

	private final com.badlogic.gdx.physics.box2d.World physicsWorld;

	public PhysicsSystem(com.badlogic.gdx.physics.box2d.World physicsWorld) {
		this.physicsWorld = physicsWorld;
		physicsWorld.setContactListener(new ContactListener() {

			@Override
			public void beginContact(Contact contact) {
				Fixture a = contact.getFixtureA();
				Fixture b = contact.getFixtureB();
				Contacts contacts = contactsOf(a);
				if (contacts != null)
					contacts.addContact(a, b);
				contacts = contactsOf(b);
				if (contacts != null)
					contacts.addContact(b, a);
			}

			@Override
			public void endContact(Contact contact) {
				Fixture a = contact.getFixtureA();
				Fixture b = contact.getFixtureB();
				Contacts contacts = contactsOf(a);
				if (contacts != null)
					contacts.removeContact(a, b);
				contacts = contactsOf(b);
				if (contacts != null)
					contacts.removeContact(b, a);
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}

		});
	}

	/**
	 * The contacts of the entity whose body owns the fixture, or null.
	 */
	private static Contacts contactsOf(Fixture fixture) {
		Object userData = fixture.getBody().getUserData();
		if (!(userData instanceof Entity))
			return null;
		PhysicsComponent physicsComponent = ((Entity) userData).getComponent(PhysicsComponent.class);
		return physicsComponent != null ? physicsComponent.getContact() : null;
	}

	@Override
	protected void process(World world) {
		physicsWorld.step(world.getDelta() * 0.001f, 6, 2);
	}

	@Override
	protected void removed(Entity e) {
		PhysicsComponent physicsComponent = e.getComponent(PhysicsComponent.class);
		if (physicsComponent != null)
			physicsWorld.destroyBody(physicsComponent.getBody());
	}

	@Override
	protected void dispose(World world) {
		physicsWorld.dispose();
	}

}
