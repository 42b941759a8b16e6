/*
 * Builds a fireball entity at the "x", "y" parameters: it sizes a dynamic circular Box2D body from
 * the fireball sprite, then attaches sprite, physics, spatial, explosion, script and fire particle
 * components. The body circle and the spatial box use one size rule, sprite pixels times 0.15
 * divided by 30, so the drawn sprite and the collision shape agree. Behaviour comes from two
 * scripts taken from the injector, ExplodeWhenCollisionScript and RemoveWhenExplodedScript,
 * alongside the added ExplosionComponent.
 */
package nl.lorrilio.bubble.template;

import box2dLight.Light;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gemserk.commons.artemis.components.ParticleEmitterComponent;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.components.SpriteComponent;
import com.gemserk.commons.artemis.components.TagComponent;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.box2d.BodyBuilder;
import com.gemserk.commons.gdx.games.PhysicsImpl;
import com.gemserk.commons.gdx.games.SpatialPhysicsImpl;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.component.ExplosionComponent;
import nl.lorrilio.bubble.script.ExplodeWhenCollisionScript;
import nl.lorrilio.bubble.script.RemoveWhenExplodedScript;

public class FireBallTemplate extends EntityTemplateImpl {

	ResourceManager<String> resourceManager;

	BodyBuilder bodyBuilder;

	Injector injector;
	
	Light light;

	@Override
	public void apply(Entity entity) {

		float x = parameters.get("x");
		float y = parameters.get("y");

		// getSprite is protected, so a subclass can swap the image, and the body sizing below
		// follows whatever sprite it returns.
		Sprite fireballSprite = getSprite();

		float width = fireballSprite.getWidth();
		float height = fireballSprite.getHeight();

		// Scale from sprite pixels to body units; with the later division by 30, a 60 pixel wide
		// sprite gives a circle radius of 60 * 0.5 * 0.15 / 30 = 0.15 and a spatial width of 0.3,
		// the circle's diameter.
		float ratio = 0.15f;

		// userData ties the body back to the entity, so code that gets a Box2D body, such as from
		// a contact, can reach its entity.
		Body body = bodyBuilder //
				.userData(entity) //
				.position(x, y) //
				.type(BodyDef.BodyType.DynamicBody) //
				.fixture(
						bodyBuilder.fixtureDefBuilder() //
								.circleShape(width * 0.5f * ratio / 30f) //
								.density(1f) //
								.restitution(0.1f)) //
				.build();

		// The emitter is fetched by the fixed "FIRE_EMITTER" name and goes into the
		// ParticleEmitterComponent at the end.
		ParticleEmitter emitter = resourceManager.getResourceValue("FIRE_EMITTER");

		// Both group and tag are "FIREBALL"; lookups by either string find these entities.
		entity.setGroup("FIREBALL");
		entity.addComponent(new TagComponent("FIREBALL"));
		entity.addComponent(new SpriteComponent(fireballSprite, new Vector2(0.5f, 0.5f), Color.WHITE));
		entity.addComponent(new RenderableComponent(11));
		entity.addComponent(new PhysicsComponent(new PhysicsImpl(body)));
		entity.addComponent(new SpatialComponent(new SpatialPhysicsImpl(body, width * ratio / 30f, height * ratio / 30f)));
		entity.addComponent(new ExplosionComponent());
		entity.addComponent(new ScriptComponent(injector.getInstance(ExplodeWhenCollisionScript.class), injector.getInstance(RemoveWhenExplodedScript.class)));
		entity.addComponent(new ParticleEmitterComponent(emitter));
	}

	protected Sprite getSprite() {
		return resourceManager.getResourceValue("FIREBALL_SPRITE");
	}

	public ResourceManager<String> getResourceManager() {
		return resourceManager;
	}

	public BodyBuilder getBodyBuilder() {
		return bodyBuilder;
	}

}
