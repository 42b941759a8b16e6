/*
 * Starts an earthquake on an entity whose y position exceeds 11; the entity is not removed here,
 * since EarthquakeScript deletes it when the quake ends.
 */
package nl.lorrilio.bubble.script;

import com.artemis.Entity;
import com.artemis.World;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.component.EarthquakeComponent;

public class RemoveWhenOutOfRangeScript extends ScriptJavaImpl {
	
	ResourceManager<String> resourceManager;

	@Override
	public void update(World world, Entity e) {
		SpatialComponent spatialComponent = e.getComponent(SpatialComponent.class);
				
		// out of range: start an earthquake unless one is already running
		if(spatialComponent.getPosition().y > 11f) {
			EarthquakeComponent component = e.getComponent(EarthquakeComponent.class);
			// shake is called only while no quake is active, not on every frame the entity stays
			// out of range.
			if(!component.isEarthquake()) {
				component.shake();
			}
		}
		
	}

}
