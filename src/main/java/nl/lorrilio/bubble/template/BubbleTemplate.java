/*
 * Builds a bubble entity at parameters "x" and "y". Its circular dynamic body is sized from the
 * current frame of the bubble animation. The entity joins the "BUBBLES" group and gets drawing,
 * physics, spatial, explosion and animation components, plus three scripts. Unlike the bomb, the
 * body may rotate, because no fixed rotation is requested.
 */
package nl.lorrilio.bubble.template;

import box2dLight.Light;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gemserk.animation4j.gdx.Animation;
import com.gemserk.commons.artemis.components.AnimationComponent;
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
import nl.lorrilio.bubble.script.UpdateAnimationScript;

public class BubbleTemplate extends EntityTemplateImpl {

    BodyBuilder bodyBuilder;
    ResourceManager<String> resourceManager;
    Injector injector;
    Light light;

    @Override
    public void apply(Entity entity) {
        float x = parameters.get("x");
        float y = parameters.get("y");

        // The resource manager returns a single animation object, and the sprite and the
        // AnimationComponent below both take it from here. The body's size is therefore fixed by
        // whichever frame is current at creation time.
        Animation animation = resourceManager.getResourceValue("BUBBLE_ANIMATION");
        Sprite bubbleSprite = animation.getCurrentFrame();

        float spriteWidth = bubbleSprite.getWidth();
        float spriteHeight = bubbleSprite.getHeight();

        // Pixels map to physics units by ratio / 30. For a 60 px frame the radius is .5 * 60 * .2
        // / 30 = 0.2 and the spatial width is 0.4.
        float ratio = .2f;

        Body body = bodyBuilder //
                .userData(entity) //
                .position(x, y) //
                .type(BodyDef.BodyType.DynamicBody) //
                .fixture(bodyBuilder.fixtureDefBuilder().circleShape(.5f * spriteWidth * ratio / 30f).density(1f).restitution(.1f)) //
                .build();

        // The negative gravity scale makes the bubble move against world gravity.
        body.setGravityScale(-1);

        // The group lets other code pick out all bubbles together, while the "BUBBLE" tag is a
        // separate label on the entity.
        entity.setGroup("BUBBLES");
        entity.addComponent(new TagComponent("BUBBLE"));
        entity.addComponent(new SpriteComponent(bubbleSprite, new Vector2(0.5f, 0.5f), Color.WHITE));
        entity.addComponent(new RenderableComponent(11));
        entity.addComponent(new PhysicsComponent(new PhysicsImpl(body)));
        entity.addComponent(new SpatialComponent(new SpatialPhysicsImpl(body, spriteWidth * ratio / 30f, spriteHeight * ratio / 30f)));
        entity.addComponent(new ExplosionComponent());
        // UpdateAnimationScript runs alongside the explosion and removal scripts and works from
        // the AnimationComponent added below.
        entity.addComponent(new ScriptComponent(injector.getInstance(ExplodeWhenCollisionScript.class), //
                injector.getInstance(RemoveWhenExplodedScript.class), //
                injector.getInstance(UpdateAnimationScript.class) //
        ));

        entity.addComponent(new AnimationComponent(new Animation[] { animation }));

    }

    protected Sprite getSprite() {
        return resourceManager.getResourceValue("BUBBLE_SPRITE");
    }

    public ResourceManager<String> getResourceManager() {
        return resourceManager;
    }

    public BodyBuilder getBodyBuilder() {
        return bodyBuilder;
    }
}
