/*
 * Replacement for the victoria inc commons CustomJointBuilder (not served by any registry): creates
 * Box2D joints in its world.
 */
package nl.victoria.inc.commons.gdx.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class CustomJointBuilder {

	private final World world;

	public CustomJointBuilder(World world) {
		this.world = world;
	}

	public RevoluteJointBuilder revoluteJoint() {
		return new RevoluteJointBuilder();
	}

	public class RevoluteJointBuilder {

		private final RevoluteJointDef jointDef = new RevoluteJointDef();

		/**
		 * Joins bodyA and bodyB at the world point anchor.
		 */
		public RevoluteJointBuilder initialize(Body bodyA, Body bodyB, Vector2 anchor) {
			jointDef.initialize(bodyA, bodyB, anchor);
			return this;
		}

		public Joint build() {
			return world.createJoint(jointDef);
		}

	}

}
