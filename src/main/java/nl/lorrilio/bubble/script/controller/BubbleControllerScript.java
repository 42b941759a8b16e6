/*
 * Turns a new screen touch into a world-space point query against the Box2D world and acts on the
 * first fixture containing that point. Breakable entities play a shatter sound and are deleted.
 * Entities with an ExplosionComponent and a tag ending in BOMB are flagged exploded and announced
 * with BOMB_EXPLOSION. isTouched makes a held finger trigger only once, and isActive passes the
 * touch to the query step.
 */
package nl.lorrilio.bubble.script.controller;

import com.artemis.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.gemserk.commons.artemis.components.TagComponent;
import com.gemserk.commons.artemis.events.EventManager;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.component.BreakableComponent;
import nl.lorrilio.bubble.component.ExplosionComponent;

public class BubbleControllerScript extends ScriptJavaImpl {
	
	Libgdx2dCamera camera;
	EventManager eventManager;
	World physicsWorld;
	
	ResourceManager<String> resourceManager;
	
	private boolean isTouched = false;
	private boolean isActive = false;
	private Vector2 position = new Vector2();
	
	protected Body hitBody = null;
	
	@Override
	public void update(com.artemis.World world, Entity e) {
		if (!isTouched && Gdx.input.isTouched()) {
			isTouched = true;
			
			position.x = Gdx.input.getX();
			// Input y counts from the top, so it is flipped: with height 480, a touch at y 100
			// becomes 380.
			position.y = (Gdx.graphics.getHeight() - Gdx.input.getY());
			
			isActive = true;
		} else if (isTouched && !Gdx.input.isTouched()) {
			isTouched = false;
		}

		if(isActive) {
			isActive = false;
			
			// Converts the point to world coordinates in place, because the callback reads the
			// same vector.
			camera.unproject(position);
			
			QueryCallback callback = new QueryCallback() {
				@Override
				public boolean reportFixture(Fixture fixture) {
					boolean result = true;

					if (fixture.testPoint(position.x, position.y)) {
						hitBody = fixture.getBody();
						
						Entity hitEntity = (Entity) hitBody.getUserData();
						
						BreakableComponent breakableComponent = hitEntity.getComponent(BreakableComponent.class);
						
						if (breakableComponent != null) {
							Sound sound = resourceManager.getResourceValue("SHATTER_SOUND");
							sound.play();
							hitEntity.delete();
						}else {
							ExplosionComponent bombComponent = hitEntity.getComponent(ExplosionComponent.class);
							if(bombComponent != null) {
								TagComponent tagComponent = hitEntity.getComponent(TagComponent.class);
								if(tagComponent.getTag().endsWith("BOMB")) {
									bombComponent.exploded = true;
									eventManager.submit("BOMB_EXPLOSION", hitEntity);
								}
							}
						}
						// Returning false stops the query after the first hit, so overlapping
						// fixtures are not all acted on.
						result = false;
					}
					return result;
				}
			};
			
			// The query box is a tiny square around the point, and testPoint then keeps only
			// fixtures that truly contain it.
			physicsWorld.QueryAABB(callback, 
					position.x - 0.0001f, 
					position.y - 0.0001f, 
					position.x + 0.0001f, 
					position.y + 0.0001f);
		}


	}

}
