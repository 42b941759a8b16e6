/*
 * Replacement for the gemserk commons gdx BodyBuilder (not served by any registry): fluent builder
 * of Box2D bodies with their fixtures.
 */
package com.gemserk.commons.gdx.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class BodyBuilder {

	private final World world;
	private BodyDef bodyDef;
	private final Array<FixtureDef> fixtureDefs = new Array<FixtureDef>();
	private Object userData;
	private Float mass;

	public BodyBuilder(World world) {
		this.world = world;
		reset();
	}

	private void reset() {
		bodyDef = new BodyDef();
		fixtureDefs.clear();
		userData = null;
		mass = null;
	}

	public FixtureDefBuilder fixtureDefBuilder() {
		return new FixtureDefBuilder();
	}

	public BodyBuilder fixedRotation() {
		bodyDef.fixedRotation = true;
		return this;
	}

	public BodyBuilder userData(Object userData) {
		this.userData = userData;
		return this;
	}

	public BodyBuilder position(float x, float y) {
		bodyDef.position.set(x, y);
		return this;
	}

	public BodyBuilder type(BodyType type) {
		bodyDef.type = type;
		return this;
	}

	public BodyBuilder angle(float angle) {
		bodyDef.angle = angle;
		return this;
	}

	public BodyBuilder mass(float mass) {
		this.mass = mass;
		return this;
	}

	public BodyBuilder fixture(FixtureDefBuilder fixtureDefBuilder) {
		fixtureDefs.add(fixtureDefBuilder.build());
		return this;
	}

	public BodyBuilder fixtures(FixtureDef[] fixtureDefs) {
		this.fixtureDefs.addAll(fixtureDefs);
		return this;
	}

	/**
	 * Creates the body with every fixture given, disposes the fixtures' shapes and starts a new
	 * body.
	 */
	public Body build() {
		Body body = world.createBody(bodyDef);
		for (FixtureDef fixtureDef : fixtureDefs) {
			body.createFixture(fixtureDef);
			fixtureDef.shape.dispose();
		}
		if (mass != null) {
			MassData massData = body.getMassData();
			massData.mass = mass;
			body.setMassData(massData);
		}
		body.setUserData(userData);
		reset();
		return body;
	}

}
