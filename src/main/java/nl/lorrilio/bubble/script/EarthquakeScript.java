/*
 * Drives a one-second earthquake for an entity whose EarthquakeComponent reports an active quake.
 * On its first frame it plays the sound and vibrates where a vibrator exists, and each frame
 * within the second it shakes the camera. After the second it recentres the camera, deletes the
 * entity and submits LEVEL_FAILED. init must run before update so the sound is loaded.
 */
package nl.lorrilio.bubble.script;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.gemserk.commons.artemis.components.CameraComponent;
import com.gemserk.commons.artemis.components.Components;
import com.gemserk.commons.artemis.events.EventManager;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;
import com.gemserk.resources.ResourceManager;

import java.util.Random;

import nl.lorrilio.bubble.component.EarthquakeComponent;

public class EarthquakeScript extends ScriptJavaImpl  {

	private static Random random = new Random();
	EventManager eventManager;
	Libgdx2dCamera libgdx2dCamera;
	ResourceManager<String> resourceManager;
	Sound sound;
	
	/**
	 * Set once the sound and vibration have fired for the current quake, and cleared when the
	 * quake ends so a later quake fires them again.
	 */
	boolean action = false;
	
	@Override
	public void init(World world, Entity e) {
		sound = resourceManager.getResourceValue("NUKE_SOUND");
	}
	

	@Override
	public void update(World world, Entity e) {
		EarthquakeComponent earthquakeComponent = e.getComponent(EarthquakeComponent.class);

		if(earthquakeComponent.isEarthquake()) {
			
			if (System.currentTimeMillis() - earthquakeComponent.getStarttime()<1000) {
				if (action == false) {
					sound.play();
					if (Gdx.input.isPeripheralAvailable(Input.Peripheral.Vibrator))
						Gdx.input.vibrate(500);
					action = true;
				}
				CameraComponent cameraComponent2D = Components.getCameraComponent(e);
				libgdx2dCamera = cameraComponent2D.getLibgdx2dCamera();
	
				// shake the camera by a random offset relative to the screen width
				int width = Gdx.graphics.getWidth();
				// Each axis gets width*0.02 minus a random int below width*0.05; for width 800
				// that is 16 minus 0..39, so an offset from -23 to 16.
				libgdx2dCamera.center((float) (width * 0.02 - random.nextInt((int)(width * 0.05))), (float) (width * 0.02 - random.nextInt((int)(width * 0.05))));
			}else {
				libgdx2dCamera.center(0f,0f);
				e.delete();
				eventManager.submit("LEVEL_FAILED", e);
				action = false;
			}
				
		}
		
	}

}
