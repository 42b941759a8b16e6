/*
 * Plays particular levels by tapping world positions on an 800x480 screen and checks the entities,
 * physics bodies, joints, particles, camera, vibration and HUD that result. The static helpers
 * reach the play screen's private worldWrapper and guiContainer fields through AppDriver.field.
 * Every call looks them up again, because a reset or a restart replaces the world. LevelEndTest
 * reuses world, label and count.
 */
package nl.lorrilio.bubble.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Vibrator;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.gemserk.commons.artemis.WorldWrapper;
import com.gemserk.commons.artemis.components.AliveComponent;
import com.gemserk.commons.artemis.components.CameraComponent;
import com.gemserk.commons.artemis.components.ParticleEmitterComponent;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;
import com.gemserk.commons.gdx.gui.Container;

import java.util.ArrayList;
import java.util.List;

import nl.lorrilio.bubble.AppDriver;
import nl.lorrilio.bubble.Game;
import nl.lorrilio.bubble.component.BreakableComponent;
import nl.lorrilio.bubble.component.Components;
import nl.lorrilio.bubble.gamestate.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Levels played with taps on an 800x480 screen (50 px per world unit, y from the top = 480 - 50 y).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * Looks the world up on each call, since a reset or a restart replaces it.
	 */
	static World world(AppDriver app) {
		WorldWrapper worldWrapper = AppDriver.field(app.game().getPlayGameScreen(), "worldWrapper");
		return worldWrapper.getWorld();
	}

	static String label(AppDriver app, String id) {
		Container gui = AppDriver.field(app.game().getPlayGameScreen(), "guiContainer");
		return AppDriver.field(gui.findControl(id), "text");
	}

	/**
	 * The count is 0 for a group that has no entities.
	 */
	static int count(AppDriver app, String group) {
		return world(app).getGroupManager().getEntities(group).size();
	}

	/**
	 * Looks the entity up by tag and returns the body of its physics component.
	 */
	static Body body(AppDriver app, String tag) {
		return Components.getPhysicsComponent(world(app).getTagManager().getEntity(tag)).getBody();
	}

	/**
	 * The entities that the world adds from now on.
	 */
	static List<Entity> added(AppDriver app) {
		// The observer is added to the current world only. It records nothing from a world that
		// replaces this one, so call this helper after the level has started.
		final List<Entity> added = new ArrayList<Entity>();
		world(app).addObserver(new World.EntityObserver() {
			@Override
			public void added(Entity e) {
				added.add(e);
			}

			@Override
			public void removed(Entity e) {
			}
		});
		return added;
	}

	@Test
	public void theLevelIsBuiltFromItsSvgWithItsHudAndTheResetButtonRestartsIt() {
		AppDriver app = AppDriver.playing(11);
		assertEquals("Level : 11/20", label(app, "LevelLabel"));
		assertEquals(1, count(app, "BUBBLES"));
		assertEquals(1, count(app, "SKULLS"));
		assertEquals(1, count(app, "FIREBALL"));
		assertNotNull(world(app).getTagManager().getEntity("worldLimit4"));
		assertNotNull(world(app).getTagManager().getEntity("hl").getComponent(BreakableComponent.class));
		assertEquals(BodyDef.BodyType.DynamicBody, body(app, "wm").getType());

		RevoluteJoint joint = (RevoluteJoint) body(app, "wm").getJointList().first().joint;
		assertTrue(joint.isMotorEnabled());
		assertEquals(-1.5f, joint.getMotorSpeed(), 0f);

		Entity fireball = world(app).getGroupManager().getEntities("FIREBALL").get(0);
		// After 1 s the fire emitter must follow the fireball's x to within 0.01.
		app.waitSeconds(1);
		ParticleEmitter fire = fireball.getComponent(ParticleEmitterComponent.class).particleEmitter;
		assertEquals(Components.getSpatial(fireball).getX(), fire.getX(), 0.01f);
		// The fire's 1 s emission advances once per world update: a tenth for 100 ms.
		fire.reset();
		AppDriver.<WorldWrapper> field(app.game().getPlayGameScreen(), "worldWrapper").update(100);
		assertEquals(0.1f, fire.getPercentComplete(), 0.001f);
		// GameData.time falls while the level runs, and the HUD score shows it to within 100.
		// After the reset at (640, 24) it is back above 29500.
		assertTrue(GameData.instance().time < 29500);
		String score = label(app, "Score2Label");
		assertEquals(GameData.instance().time, Long.parseLong(score.substring("Score: ".length())), 100);

		World before = world(app);
		int textures = Texture.getNumManagedTextures();
		// The reset builds a new world without changing the count of managed textures.
		app.tap(640, 24);
		assertNotSame(before, world(app));
		assertEquals(textures, Texture.getNumManagedTextures());
		assertTrue(GameData.instance().time > 29500);
	}

	@Test
	public void weldAndPrismaticJointsJoinTheirBodies() {
		AppDriver app = AppDriver.playing(13);
		assertTrue(body(app, "crate").getJointList().first().joint instanceof WeldJoint);

		// Play is already showing, so restartScreen is needed to load level 14. Three frames are
		// then run so that its bodies exist.
		app.game().transition(app.game().getPlayGameScreen()).parameter("level", 14).restartScreen().start();
		app.frames(3);
		PrismaticJoint elevator = (PrismaticJoint) body(app, "ep").getJointList().first().joint;
		assertEquals(-2f, elevator.getMotorSpeed(), 0f);
	}

	@Test
	public void tapsShatterBreakablesAndExplodeBombsButNothingElse() {
		AppDriver app = AppDriver.playing(8);
		// (750, 50) is world (15, 8.6). The skull count does not change after this tap.
		app.tap(750, 50);
		assertEquals(1, count(app, "SKULLS"));
		Body wheel = body(app, "WHEEL");

		// (202, 152) is world (4.04, 6.56). The BOMB entity and the skull are removed, and the
		// wheel is pushed to the right.
		app.tap(202, 152);
		assertEquals(0, count(app, "SKULLS"));
		assertNull(world(app).getTagManager().getEntity("BOMB"));
		assertTrue(wheel.getLinearVelocity().x > 0.5f);

		// (310, 242) is world (6.2, 4.76). It removes the breakable "hl", and the level is cleared
		// 3 s later.
		app.tap(310, 242);
		assertNull(world(app).getTagManager().getEntity("hl"));
		app.waitSeconds(3);
		assertTrue(GameData.instance().isGameOver());
		assertEquals("Level cleared!", label(app, "gamefinishLabel"));
	}

	@Test
	public void aBubbleOnSpikesFailsTheLevel() {
		AppDriver app = AppDriver.playing(4);
		app.tap(265, 220);
		app.waitSeconds(2);
		assertEquals(1, count(app, "BUBBLES"));
		assertEquals("Level failed!", label(app, "gamefinishLabel"));
	}

	@Test
	public void aFireballFallingOnASkullExplodesBothWithParticles() {
		AppDriver app = AppDriver.playing(5);
		// The observer is added before the tap so that it records the explosion entities. Those
		// are counted as the ones with both a particle emitter and an alive component.
		List<Entity> added = added(app);
		app.tap(200, 218);
		app.waitSeconds(1.5f);
		assertEquals(0, count(app, "SKULLS"));
		assertEquals(0, count(app, "FIREBALL"));
		int explosions = 0;
		for (Entity e : added)
			if (e.getComponent(ParticleEmitterComponent.class) != null && e.getComponent(AliveComponent.class) != null)
				explosions++;
		assertEquals(2, explosions);
		assertFalse(GameData.instance().isGameOver());
	}

	@Test
	public void anEscapingSkullShakesTheCameraVibratesAndFailsTheLevel() {
		AppDriver app = AppDriver.playing(9);
		Entity skull = world(app).getGroupManager().getEntities("SKULLS").get(0);
		Libgdx2dCamera camera = skull.getComponent(CameraComponent.class).getLibgdx2dCamera();
		// Element 12 of libGDX's column-major Matrix4 is the x translation, so any change in it
		// means the camera has moved sideways.
		float centred = camera.getCombinedMatrix().val[12];

		app.tap(472, 242);
		boolean shaken = false;
		// The loop runs at most 400 frames and stops at game over. It records whether any single
		// frame was off centre, and the assertion after it requires the camera to end exactly back
		// at the centre.
		for (int i = 0; i < 400 && !GameData.instance().isGameOver(); i++) {
			app.frames(1);
			shaken |= camera.getCombinedMatrix().val[12] != centred;
		}
		assertTrue(shaken);
		assertEquals(centred, camera.getCombinedMatrix().val[12], 0f);
		assertEquals("Level failed!", label(app, "gamefinishLabel"));
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(500, Shadows.shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void theBox2dDebugRendererDrawsOnlyWhileAskedTo() {
		AppDriver app = AppDriver.playing(1);
		// AppDriver counts line draws. Five frames with the debug renderer off must add none.
		int lines = AppDriver.lineDraws();
		app.frames(5);
		assertEquals(lines, AppDriver.lineDraws());
		Game.setShowBox2dDebug(true);
		try {
			app.frames(5);
			assertTrue(AppDriver.lineDraws() > lines);
		} finally {
			// The flag is static, so it is reset even when the assertion fails, and the other
			// tests are not affected.
			Game.setShowBox2dDebug(false);
		}
	}

}
