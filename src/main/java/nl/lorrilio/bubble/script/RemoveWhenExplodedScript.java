/*
 * Removes an entity once its ExplosionComponent is flagged exploded, as the collision and bubble
 * controller scripts do. It then plays the hit sound and submits Events.explosion with the
 * entity's spatial so listeners learn where it happened.
 */
package nl.lorrilio.bubble.script;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.audio.Sound;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.events.EventManager;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;
import com.gemserk.commons.gdx.games.Spatial;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.component.Components;
import nl.lorrilio.bubble.component.ExplosionComponent;
import nl.lorrilio.bubble.events.Events;

public class RemoveWhenExplodedScript extends ScriptJavaImpl  {
	
	EventManager eventManager;
	
	ResourceManager<String> resourceManager;

	@Override
	public void update(World world, Entity e) {
		ExplosionComponent explosionComponent = Components.getExplosionComponent(e);
		if (explosionComponent.exploded) {
			e.delete();
			Sound sound = resourceManager.getResourceValue("HIT_SOUND");
			sound.play();
			// The spatial is read after the delete call, and the event carries it rather than the
			// entity.
			SpatialComponent spatialComponent = Components.getSpatialComponent(e);
			Spatial spatial = spatialComponent.getSpatial();

			eventManager.submit(Events.explosion, spatial);
		}
	}

}
