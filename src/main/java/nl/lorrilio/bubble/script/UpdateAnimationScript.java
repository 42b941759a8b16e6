/*
 * Runs on every world update for an entity that has both an AnimationComponent and a
 * SpriteComponent, keeping the sprite on the frame that matches the animation's elapsed time.
 */
package nl.lorrilio.bubble.script;

import com.artemis.Entity;
import com.artemis.World;
import com.gemserk.animation4j.gdx.Animation;
import com.gemserk.commons.artemis.components.AnimationComponent;
import com.gemserk.commons.artemis.components.SpriteComponent;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;

/**
 * Advances the entity's current animation by the world delta and shows its current frame.
 */
public class UpdateAnimationScript extends ScriptJavaImpl {

	@Override
	public void update(World world, Entity e) {
		Animation animation = e.getComponent(AnimationComponent.class).getCurrentAnimation();
		// Updating before reading the frame makes the sprite show this update's frame rather than
		// the previous one.
		animation.update(world.getDelta());
		e.getComponent(SpriteComponent.class).setSprite(animation.getCurrentFrame());
	}

}
