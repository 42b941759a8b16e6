/*
 * Plays levels to their end through AppDriver and checks the finish dialog, the score saved as a
 * long under "score" plus the level number in the "bubble" preferences, the submission log line,
 * the dialog buttons and the keys that quit. It also checks that saved progress reaches a second
 * driver and that a lower score never overwrites a higher one. The final test compares the exact
 * order of the ad log lines.
 */
package nl.lorrilio.bubble.scene;

import static nl.lorrilio.bubble.scene.PlayTest.label;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.gemserk.commons.gdx.gui.Container;
import com.gemserk.commons.gdx.gui.Control;

import java.util.ArrayList;
import java.util.List;

import nl.lorrilio.bubble.AppDriver;
import nl.lorrilio.bubble.gamestate.GameData;
import nl.lorrilio.bubble.preference.GamePreferences;
import nl.lorrilio.bubble.preference.PlayerProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The end of a level on an 800x480 screen; the dialog's buttons sit at y 274 from the top: Next
 * at x 240, Try again at 396, Quit at 544.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

	/**
	 * Reads the play screen's private guiContainer field through reflection, so it always looks at
	 * the dialog of the screen that is showing.
	 */
	private static Control control(AppDriver app, String id) {
		Container gui = AppDriver.field(app.game().getPlayGameScreen(), "guiContainer");
		return gui.findControl(id);
	}

	/**
	 * The single tap at (400, 268), followed by 2.5 s, clears level 1.
	 */
	private static AppDriver clearLevelOne() {
		AppDriver app = AppDriver.playing(1);
		app.tap(400, 268);
		app.waitSeconds(2.5f);
		return app;
	}

	/**
	 * Keeps only the ad view and interstitial tags. It removes each " ca-app-pub-…" token so that
	 * only the wording of the event is compared.
	 */
	private static List<String> adLog() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals("AdView") || item.tag.equals("InterstitialAd"))
				lines.add(item.msg.replaceAll(" ca-app-pub-\\S+", ""));
		return lines;
	}

	@Test
	public void aClearedLevelKeepsTheBestScoreAndSlidesTheDialogUp() {
		AppDriver app = clearLevelOne();
		long score = GameData.instance().time;
		assertTrue(GameData.instance().isGameOver());
		// The score is read from GameData.time. Half a second after game over it must not have
		// changed, so the clock stops at the end.
		app.waitSeconds(0.5f);
		assertEquals(score, GameData.instance().time);

		assertEquals("Level cleared!", label(app, "gamefinishLabel"));
		assertEquals("Score : " + score, label(app, "scoreLabel"));
		assertEquals("Highscore : " + score, label(app, "highscoreLabel"));
		assertTrue(control(app, "ButtonNextLevel").isVisible());
		Control dialog = control(app, "GameFinishDialogWindow");
		// Once the dialog has slid up, it sits at the centre of the 800x480 screen.
		assertEquals(400f, dialog.getX(), 0.01f);
		assertEquals(240f, dialog.getY(), 0.01f);

		assertEquals(score, Gdx.app.getPreferences("bubble").getLong("score1"));
		assertTrue(AppDriver.logged("score " + score + " submitted for level 1"));
	}

	@Test
	public void aFailedLevelSavesNothingAndOffersNoNextLevel() {
		AppDriver app = AppDriver.playing(4);
		app.tap(265, 220);
		app.waitSeconds(2);
		assertEquals("Level failed!", label(app, "gamefinishLabel"));
		assertFalse(control(app, "ButtonNextLevel").isVisible());
		assertFalse(Gdx.app.getPreferences("bubble").contains("score4"));
		assertFalse(AppDriver.logged("submitted"));
	}

	@Test
	public void theLastLevelCompletesTheGame() {
		AppDriver app = AppDriver.playing(20);
		// In the play script, commands are separated by ";": "tap x y" taps and "wait s" advances
		// by s seconds.
		app.play("tap 305 120; wait 2.5; tap 497 242; wait 0.5; tap 728 152; wait 0.5; tap 170 314; wait 5");
		assertEquals("Game completed!!", label(app, "gamefinishLabel"));
		assertFalse(control(app, "ButtonNextLevel").isVisible());
	}

	@Test
	public void theDialogButtonsPlayTheNextLevelTryAgainAndQuit() {
		AppDriver app = clearLevelOne();
		app.tap(240, 274);
		assertEquals(Integer.valueOf(2), app.game().getPlayGameScreen().getParameters().get("level"));
		assertEquals("Level : 2/20", label(app, "LevelLabel"));
		assertFalse(GameData.instance().isGameOver());

		Object world = PlayTest.world(app);
		// This script is run twice. Try again must build a new world for level 2 with both bubbles
		// back.
		String clearLevelTwo = "tap 225 192; tap 575 292; wait 2.5";
		app.play(clearLevelTwo);
		app.tap(396, 274);
		assertNotSame(world, PlayTest.world(app));
		assertEquals("Level : 2/20", label(app, "LevelLabel"));
		assertEquals(2, PlayTest.count(app, "BUBBLES"));

		app.play(clearLevelTwo);
		app.tap(544, 274);
		assertEquals("LevelSelectionGameState", AppDriver.screen());
		// Quit hands level selection the number of the level just played as "levelNumber".
		assertEquals(Integer.valueOf(2), app.game().getLevelSelectionGameScreen().getParameters().get("levelNumber"));
	}

	@Test
	public void backEscapeAndMenuKeysQuitToLevelSelection() {
		int[] keys = { KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_MENU };
		AppDriver app = AppDriver.playing(3);
		for (int key : keys) {
			// Each key starts level 3 again through a transition and runs two frames, so the play
			// screen shows before the key arrives.
			app.game().transition(app.game().getPlayGameScreen()).parameter("level", 3).start();
			app.frames(2);
			assertEquals("PlayGameState", AppDriver.screen());
			app.key(key);
			assertEquals("LevelSelectionGameState", AppDriver.screen());
		}
	}

	@Test
	public void progressSurvivesARestartOfTheApp() {
		clearLevelOne();
		long score = GameData.instance().time;

		// The second driver shares the saved preferences. Level 2 can only be selected there if
		// the clear of level 1 was stored.
		AppDriver restarted = new AppDriver(800, 480);
		restarted.play("wait 4; tap 320 240; tap 240 125");
		assertTrue(AppDriver.logged("Level 2 selected"));
		assertEquals(score, restarted.game().getGamePreferences().getCurrentPlayerProfile().getLevelInformation(1).score);
	}

	@Test
	public void aWorseScoreDoesNotReplaceTheSavedOne() {
		// Runs one frame so that the app is up before its "bubble" preferences are read.
		new AppDriver(800, 480).frames(1);
		Preferences preferences = Gdx.app.getPreferences("bubble");
		GamePreferences gamePreferences = new GamePreferences(preferences);
		PlayerProfile profile = gamePreferences.getCurrentPlayerProfile();
		profile.setLevelInformationForLevel(3, new PlayerProfile.LevelInformation(0, 20000));
		gamePreferences.updatePlayerProfile(profile);

		PlayerProfile reloaded = new GamePreferences(preferences).getCurrentPlayerProfile();
		assertEquals(20000, reloaded.getLevelInformation(3).score);
		assertFalse(reloaded.hasPlayedLevel(4));
		// A lower score of 12000 is merged into the profile and stored, but reloading still gives
		// 20000.
		reloaded.setLevelInformationForLevel(3, new PlayerProfile.LevelInformation(0, 12000));
		new GamePreferences(preferences).updatePlayerProfile(reloaded);
		assertEquals(20000, new GamePreferences(preferences).getCurrentPlayerProfile().getLevelInformation(3).score);
	}

	@Test
	public void theBannerShowsOnTheMenusAndAnInterstitialAtALevelsEnd() {
		AppDriver app = new AppDriver(800, 480);
		app.play("wait 4; tap 320 240; tap 120 125; tap 120 125");
		// The banner is gone during play and stays gone at the level's end.
		assertEquals(View.GONE, ((View) AppDriver.field(app.activity, "adView")).getVisibility());
		app.play("tap 400 268; wait 2.5");
		assertEquals(View.GONE, ((View) AppDriver.field(app.activity, "adView")).getVisibility());
		// The comparison uses assertEquals on the whole list, so both the order and the count of
		// the events matter.
		List<String> expected = new ArrayList<String>();
		expected.add("stand-in interstitial loaded");
		expected.add("stand-in banner loaded");
		expected.add("stand-in banner hidden");
		expected.add("stand-in banner shown");
		expected.add("stand-in banner shown");
		expected.add("stand-in banner hidden");
		expected.add("stand-in interstitial shown");
		expected.add("stand-in interstitial loaded");
		assertEquals(expected, adLog());
	}

}
