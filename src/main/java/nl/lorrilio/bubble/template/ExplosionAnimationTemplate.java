/*
 * Turns an existing spatial into the explosion's visual. It resizes that spatial to a square based
 * on "radius", gives it a random angle, and attaches a centred sprite, an animation and an
 * animation-updating script on the explosion layer.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.gemserk.animation4j.gdx.Animation;
import com.gemserk.commons.artemis.components.AnimationComponent;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.components.SpriteComponent;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.games.Spatial;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.render.Layers;
import nl.lorrilio.bubble.script.UpdateAnimationScript;

public class ExplosionAnimationTemplate extends EntityTemplateImpl {

    ResourceManager<String> resourceManager;
    Injector injector;

    @Override
    public void apply(Entity entity) {
        Animation animation = resourceManager.getResourceValue("BombExplosionAnimation");
        Sprite sprite = animation.getCurrentFrame();

        Spatial spatial = parameters.get("spatial");
        Float radius = parameters.get("radius");

        // Size is four times the radius, rounded to a whole number. A radius of 1.3 gives 5.2,
        // which rounds to 5.
        int size = Math.round(radius * 4f);

        // The caller's Spatial object is changed in place and reused by this entity, so anything
        // else holding that spatial sees the new size and angle.
        spatial.setSize(size, size);
        // The angle is a random value from 0 to 360, so repeated explosions do not all look alike.
        spatial.setAngle(MathUtils.random(0f, 360f));

        entity.addComponent(new RenderableComponent(Layers.EXPLOSION));
        // The sprite is the animation's current frame at creation time, pivoted at its centre.
        // UpdateAnimationScript then advances the animation held by the AnimationComponent.
        entity.addComponent(new SpriteComponent(sprite, 0.5f, 0.5f, Color.WHITE));
        entity.addComponent(new SpatialComponent(spatial));
        entity.addComponent(new AnimationComponent(new Animation[] { animation }));
        entity.addComponent(new ScriptComponent(injector.getInstance(UpdateAnimationScript.class)));
    }

}
