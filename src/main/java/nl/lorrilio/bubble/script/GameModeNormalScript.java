/*
 * Decides each frame whether the level has ended, using the BUBBLES and SKULLS groups and the
 * bubbles' body heights, and deletes the script's entity once an outcome is submitted.
 */
package nl.lorrilio.bubble.script;

import com.artemis.Entity;
import com.artemis.World;
import com.artemis.utils.ImmutableBag;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.events.EventManager;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;

public class GameModeNormalScript extends ScriptJavaImpl  {

	EventManager eventManager;
	
	@Override
	public void update(World world, Entity e) {
		ImmutableBag<Entity> bubbles = world.getGroupManager().getEntities("BUBBLES");
		ImmutableBag<Entity> skulls = world.getGroupManager().getEntities("SKULLS");
		
		boolean noBubbleLeft = true;
		for (int i = 0; i < bubbles.size(); i++) {
			Entity entity = bubbles.get(i);
			PhysicsComponent component = entity.getComponent(PhysicsComponent.class);
			// Any bubble below y 9 keeps the level running; an empty group leaves noBubbleLeft
			// true.
			if(component.getBody().getPosition().y < 9f) {
				noBubbleLeft = false;
			}
		}
		
		if(noBubbleLeft) {
			if(skulls.size() == 0) {
				eventManager.submit("GAMEOVER", e);
				e.delete();
			}else if(bubbles.size() == 0) {
				eventManager.submit("LEVEL_FAILED", e);
				e.delete();
			}
		}
	}

}
