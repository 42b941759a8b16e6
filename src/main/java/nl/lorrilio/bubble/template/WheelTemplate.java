/*
 * Builds a wheel entity from x, y and optional layer parameters: it loads the wheel sprite, makes
 * a dynamic circular Box2D body sized from the sprite, and attaches tag, sprite, physics, spatial
 * and renderable components. The body builder and resource manager fields must be set before apply
 * runs.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.components.SpriteComponent;
import com.gemserk.commons.artemis.components.TagComponent;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.box2d.BodyBuilder;
import com.gemserk.commons.gdx.games.PhysicsImpl;
import com.gemserk.commons.gdx.games.SpatialPhysicsImpl;
import com.gemserk.commons.gdx.graphics.Mesh2dBuilder;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.render.Layers;

public class WheelTemplate extends EntityTemplateImpl{
	
	BodyBuilder bodyBuilder;
	ResourceManager<String> resourceManager;
	Mesh2dBuilder mesh2dBuilder;
	Injector injector;
	
	@Override
	public void apply(Entity entity) {
		Float x = parameters.get("x");
		Float y = parameters.get("y");
		// Layer falls back to Layers.WHEEL; x and y have no default, so both must be supplied.
		Integer layer =  parameters.get("layer", Layers.WHEEL);
		
	
		Sprite wheelSprite = resourceManager.getResourceValue("WHEEL_SPRITE");
		float width  = wheelSprite.getWidth();
		float height = wheelSprite.getHeight();
		// Scales sprite pixels down, and the division by 30 below converts them to world units, so
		// a 300-pixel-wide sprite gives radius 300*0.5*0.2/30 = 1.
		final float ratio  = 0.2f;
		
		Body body = bodyBuilder
				.userData(entity)
				.position(x, y)
				.type(BodyDef.BodyType.DynamicBody)
				.fixture(bodyBuilder
						.fixtureDefBuilder()
						.circleShape(width*0.5f*ratio/30)
						.density(1f))
				.build();
		entity.addComponent(new TagComponent("WHEEL"));
		entity.addComponent(new SpriteComponent(wheelSprite,new Vector2(0.5f, 0.5f),Color.WHITE));
		entity.addComponent(new PhysicsComponent(new PhysicsImpl(body)));
		// Spatial size uses the same scale, so that 300-pixel sprite gets width 2, matching the
		// body's diameter.
		entity.addComponent(new SpatialComponent(new SpatialPhysicsImpl(body,width*ratio/30,height*ratio/30)));
		
		entity.addComponent(new RenderableComponent(layer));
	}

}
