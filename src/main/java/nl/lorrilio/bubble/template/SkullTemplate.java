/*
 * Builds a skull entity: a dynamic, non-rotating circular Box2D body sized from the skull sprite,
 * with gravity acting on it reversed at 0.4 strength, plus sprite, physics, spatial, explosion,
 * earthquake and camera components. Four scripts come from the injector: RemoveWhenExplodedScript,
 * RemoveWhenOutOfRangeScript, ExplodeWhenCollisionScript and EarthquakeScript, the last alongside
 * the EarthquakeComponent. The camera field is shared by every skull this template builds, each
 * paired with its own new CameraImpl.
 */
package nl.lorrilio.bubble.template;

import box2dLight.Light;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gemserk.commons.artemis.components.CameraComponent;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.components.SpriteComponent;
import com.gemserk.commons.artemis.components.TagComponent;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.box2d.BodyBuilder;
import com.gemserk.commons.gdx.camera.CameraImpl;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;
import com.gemserk.commons.gdx.games.PhysicsImpl;
import com.gemserk.commons.gdx.games.SpatialPhysicsImpl;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.component.EarthquakeComponent;
import nl.lorrilio.bubble.component.ExplosionComponent;
import nl.lorrilio.bubble.script.EarthquakeScript;
import nl.lorrilio.bubble.script.ExplodeWhenCollisionScript;
import nl.lorrilio.bubble.script.RemoveWhenExplodedScript;
import nl.lorrilio.bubble.script.RemoveWhenOutOfRangeScript;

public class SkullTemplate extends EntityTemplateImpl {

	ResourceManager<String> resourceManager;

	BodyBuilder bodyBuilder;

	Injector injector;
	
	Light light;
	
	Libgdx2dCamera camera;

	@Override
	public void apply(Entity entity) {

		float x = parameters.get("x");
		float y = parameters.get("y");

		Sprite skullSprite = getSprite();

		float width = skullSprite.getWidth();
		float height = skullSprite.getHeight();

		// A larger ratio than the fireball's 0.15: a 60 pixel wide sprite gives radius 60 * 0.5 *
		// 0.2 / 30 = 0.2 and a spatial width of 0.4.
		float ratio = 0.2f;

		Body body = bodyBuilder //
				.fixedRotation() //
				.userData(entity) //
				.position(x, y) //
				.type(BodyDef.BodyType.DynamicBody) //
				.fixture(
						bodyBuilder.fixtureDefBuilder() //
								.circleShape(width * 0.5f * ratio / 30f) //
								.density(1f) //
								.restitution(0.1f)) //
				.build();
		
		// A negative gravity scale makes world gravity push this body the opposite way at 40%
		// strength; it is set on the built Body, after the builder chain.
		body.setGravityScale(-0.4f);

		// The group is "SKULLS" but the tag is "SKULL"; lookups must use the matching string.
		entity.setGroup("SKULLS");
		entity.addComponent(new TagComponent("SKULL"));
		entity.addComponent(new SpriteComponent(skullSprite, new Vector2(0.5f, 0.5f), Color.WHITE));
		entity.addComponent(new RenderableComponent(11));
		entity.addComponent(new PhysicsComponent(new PhysicsImpl(body)));
		entity.addComponent(new SpatialComponent(new SpatialPhysicsImpl(body, width * ratio / 30f, height * ratio / 30f)));
		entity.addComponent(new ExplosionComponent());
		entity.addComponent(new ScriptComponent( //
				injector.getInstance(RemoveWhenExplodedScript.class), //
				injector.getInstance(RemoveWhenOutOfRangeScript.class), //
				injector.getInstance(ExplodeWhenCollisionScript.class), //
				injector.getInstance(EarthquakeScript.class) //
		));
		entity.addComponent(new EarthquakeComponent());
		// Every skull gets a fresh CameraImpl paired with the shared camera field.
		entity.addComponent(new CameraComponent(this.camera, new CameraImpl()));
	}

	protected Sprite getSprite() {
		return resourceManager.getResourceValue("SKULL_SPRITE");
	}

	public ResourceManager<String> getResourceManager() {
		return resourceManager;
	}

	public BodyBuilder getBodyBuilder() {
		return bodyBuilder;
	}

}
