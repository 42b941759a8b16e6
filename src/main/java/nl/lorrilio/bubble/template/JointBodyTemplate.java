/*
 * Creates a Box2D joint between two entities found by the tags named in the "bodyA" and "bodyB"
 * parameters, anchored at ("x", "y"). Parameters are read once in apply and captured as final
 * locals; the joint itself is only built when the anonymous script's init runs, so both tagged
 * entities and their physics bodies must exist by then. The "jointType" string picks revolute,
 * prismatic or weld without regard to case, and any other value falls through to a distance joint.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;

import nl.lorrilio.bubble.component.Components;
import nl.victoria.inc.commons.gdx.box2d.CustomJointBuilder;

public class JointBodyTemplate extends EntityTemplateImpl {

	CustomJointBuilder jointBuilder;
	World physicsWorld;

	@Override
	public void apply(Entity e) {
		final String bodyA = parameters.get("bodyA");
		final String bodyB = parameters.get("bodyB");
		final float x = parameters.get("x");
		final float y = parameters.get("y");
		final String jointType = parameters.get("jointType");
		final boolean collideConnected = parameters.get("collideConnected");
		// Motor settings fall back to off, speed 100 and torque 100 when absent; only the revolute
		// and prismatic branches use them.
		final boolean enableMotor = parameters.get("enableMotor", false);
		final float motorSpeed = parameters.get("motorSpeed", 100f);
		final float maxMotorTorque = parameters.get("maxMotorTorque", 100f);

		e.addComponent(new ScriptComponent(new ScriptJavaImpl() {
			
			@Override
			public void init(com.artemis.World world, Entity e) {
				Entity entityA = world.getTagManager().getEntity(bodyA);
				Entity entityB = world.getTagManager().getEntity(bodyB);

				PhysicsComponent physicsComponentA = Components.getPhysicsComponent(entityA);
				PhysicsComponent physicsComponentB = Components.getPhysicsComponent(entityB);

				// A null jointType throws here, because equalsIgnoreCase is called on it.
				if (jointType.equalsIgnoreCase("revoluteJoint")) {
					// Only this branch goes through the CustomJointBuilder; the cast reaches the
					// motor setters, which are applied to the joint after it is created.
					RevoluteJoint revoluteJoint = (RevoluteJoint) jointBuilder.revoluteJoint()
							.initialize(physicsComponentA.getBody(), physicsComponentB.getBody(), new Vector2(x, y))
							.build();
					revoluteJoint.enableMotor(enableMotor);
					revoluteJoint.setMotorSpeed(motorSpeed);
					revoluteJoint.setMaxMotorTorque(maxMotorTorque);
					
				} else if(jointType.equalsIgnoreCase("prismaticJoint")) {
					
					PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
					// The axis (0, 1) makes the bodies slide along the vertical; maxMotorTorque is
					// reused as the linear motor force.
					prismaticJointDef.initialize(physicsComponentA.getBody(), physicsComponentB.getBody(), new Vector2(x, y), new Vector2(0, 1));
					prismaticJointDef.enableMotor = enableMotor;
					prismaticJointDef.motorSpeed = motorSpeed;
					prismaticJointDef.maxMotorForce = maxMotorTorque;
					physicsWorld.createJoint(prismaticJointDef);
					
				} else if (jointType.equalsIgnoreCase("weldJoint")) {
					WeldJointDef weldJointDef = new WeldJointDef();
					weldJointDef.initialize(physicsComponentA.getBody(), physicsComponentB.getBody(), new Vector2(x, y));
					physicsWorld.createJoint(weldJointDef);
				} else {
					DistanceJointDef distanceJointDef = new DistanceJointDef();
					distanceJointDef.initialize(physicsComponentA.getBody(), physicsComponentB.getBody(), // 
							new Vector2(x, y), // 
							new Vector2(x, y) //
					);
					// collideConnected is set only in this branch; the other branches leave it
					// unset.
					distanceJointDef.collideConnected = collideConnected;
					physicsWorld.createJoint(distanceJointDef);
				}
			}
			
		}));
	}
}
