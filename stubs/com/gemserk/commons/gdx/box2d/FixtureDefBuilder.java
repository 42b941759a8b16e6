/*
 * Replacement for the gemserk commons gdx FixtureDefBuilder (not served by any registry): fluent
 * builder of Box2D fixture definitions.
 */
package com.gemserk.commons.gdx.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class FixtureDefBuilder {

	private FixtureDef fixtureDef = new FixtureDef();

	public FixtureDefBuilder circleShape(float radius) {
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		fixtureDef.shape = shape;
		return this;
	}

	public FixtureDefBuilder polygonShape(Vector2[] vertices) {
		PolygonShape shape = new PolygonShape();
		shape.set(vertices);
		fixtureDef.shape = shape;
		return this;
	}

	public FixtureDefBuilder density(float density) {
		fixtureDef.density = density;
		return this;
	}

	public FixtureDefBuilder restitution(float restitution) {
		fixtureDef.restitution = restitution;
		return this;
	}

	public FixtureDefBuilder friction(float friction) {
		fixtureDef.friction = friction;
		return this;
	}

	/**
	 * Returns the definition built so far and starts a new one.
	 */
	public FixtureDef build() {
		FixtureDef built = fixtureDef;
		fixtureDef = new FixtureDef();
		return built;
	}

}
