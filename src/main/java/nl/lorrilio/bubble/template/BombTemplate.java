/*
 * Builds a bomb entity from the "x" and "y" parameters. It makes a circular dynamic Box2D body
 * sized from the bomb sprite, then attaches components for drawing, physics, position and size,
 * explosion state and two scripts. The fields are not set here and must hold a body builder, a
 * resource manager and an injector before apply is called.
 */
package nl.lorrilio.bubble.template;

import box2dLight.Light;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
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

public class BombTemplate extends EntityTemplateImpl {

    BodyBuilder bodyBuilder;
    ResourceManager<String> resourceManager;
    Injector injector;
    Light light;

    @Override
    public void apply(Entity entity) {
        float x = parameters.get("x");
        float y = parameters.get("y");

        Sprite bombSprite = getSprite();

        float spriteWidth = bombSprite.getWidth();
        float spriteHeight = bombSprite.getHeight();

        // Sprite pixels are scaled by this ratio and then divided by 30 to get physics units. For
        // a 100 px wide sprite the circle radius is 100 * .5 * .2 / 30 ≈ 0.333, and the spatial
        // width is 100 * .2 / 30 ≈ 0.667, so the circle spans the drawn width.
        float ratio = .2f;

        // Fixed rotation keeps the bomb from spinning. The entity is stored as the body's user
        // data, so code holding only the body can reach the entity.
        Body body = bodyBuilder //
                .fixedRotation() //
                .userData(entity) //
                .position(x, y) //
                .type(BodyDef.BodyType.DynamicBody) //
                .fixture(bodyBuilder.fixtureDefBuilder().circleShape(spriteWidth * .5f * ratio / 30f).density(1f).restitution(.1f)) //
                .build();

        // A gravity scale of -1 reverses world gravity for this body alone, so the bomb drifts the
        // opposite way from ordinary falling bodies.
        body.setGravityScale(-1);

        entity.addComponent(new TagComponent("BOMB"));
        // The (0.5, 0.5) pivot centres the sprite on the body position.
        entity.addComponent(new SpriteComponent(bombSprite, new Vector2(0.5f, 0.5f), Color.WHITE));
        entity.addComponent(new RenderableComponent(11));
        entity.addComponent(new PhysicsComponent(new PhysicsImpl(body)));
        entity.addComponent(new SpatialComponent(new SpatialPhysicsImpl(body, spriteWidth * ratio / 30f, spriteHeight * ratio / 30f)));
        entity.addComponent(new ExplosionComponent());
        // The two scripts are given to a single ScriptComponent in this order, and each instance
        // comes from the injector.
        entity.addComponent(new ScriptComponent(injector.getInstance(ExplodeWhenCollisionScript.class), //
                injector.getInstance(RemoveWhenExplodedScript.class) //
        ));
    }

    protected Sprite getSprite() {
        return resourceManager.getResourceValue("BOMB_SPRITE");
    }

    public ResourceManager<String> getResourceManager() {
        return resourceManager;
    }

    public BodyBuilder getBodyBuilder() {
        return bodyBuilder;
    }
}
