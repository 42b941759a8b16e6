/*
 * Drives the whole app under Robolectric through AppDriver and checks the main menu and level
 * selection by the name of the screen shown, by log lines and by LevelSelectionGameState's fields.
 * Every test starts with a fresh driver at the main menu. Tests that need a second page first mark
 * levels 1 to 18 cleared in the stored profile, and they do so before opening level selection.
 */
package nl.lorrilio.bubble.gamestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import nl.lorrilio.bubble.AppDriver;
import nl.lorrilio.bubble.Game;
import nl.lorrilio.bubble.preference.PlayerProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Main menu and level selection on an 800x480 screen. Level buttons: row 1 at y 125 from the top,
 * x 120, 240, ... 720; a page is 18 levels.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Waits 4 s of app time and then checks the screen. If startup takes longer, the test fails
	 * here and not at a later tap.
	 */
	private static AppDriver startAtMainMenu() {
		AppDriver app = new AppDriver(800, 480);
		app.waitSeconds(4);
		assertEquals("MainMenuGameState", AppDriver.screen());
		return app;
	}

	/**
	 * Gives every level from 1 to last time 0 and score 1000. It then writes the profile back,
	 * because the change is only kept once updatePlayerProfile has it. With last 0 it writes
	 * nothing.
	 */
	private static void clearLevels(Game game, int last) {
		PlayerProfile profile = game.getGamePreferences().getCurrentPlayerProfile();
		for (int level = 1; level <= last; level++)
			profile.setLevelInformationForLevel(level, new PlayerProfile.LevelInformation(0, 1000));
		game.getGamePreferences().updatePlayerProfile(profile);
	}

	@Test
	public void mainMenuButtonsAndKeys() {
		AppDriver app = startAtMainMenu();
		// This button only writes a log line and leaves the main menu showing.
		app.tap(520, 240);
		assertTrue(AppDriver.logged("leaderboard: {}"));
		assertEquals("MainMenuGameState", AppDriver.screen());

		// Enter and Space both open level selection, and Back and Escape both leave it.
		app.key(KeyEvent.KEYCODE_ENTER);
		assertEquals("LevelSelectionGameState", AppDriver.screen());
		app.key(KeyEvent.KEYCODE_BACK);
		assertEquals("MainMenuGameState", AppDriver.screen());
		app.key(KeyEvent.KEYCODE_SPACE);
		assertEquals("LevelSelectionGameState", AppDriver.screen());
		app.key(KeyEvent.KEYCODE_ESCAPE);
		assertEquals("MainMenuGameState", AppDriver.screen());

		app.tap(320, 240);
		assertEquals("LevelSelectionGameState", AppDriver.screen());
	}

	@Test
	public void aFirstTapSelectsASecondPlaysAndLockedLevelsRefuse() {
		AppDriver app = startAtMainMenu();
		app.tap(320, 240);
		// On a fresh profile only level 1 is open, so the tap on level 2's button logs no
		// "selected" line at all.
		app.tap(240, 125);
		assertFalse(AppDriver.logged("selected"));

		// A first tap only selects the level. A second tap on the same level starts play with
		// "level" set to 1.
		app.tap(120, 125);
		assertTrue(AppDriver.logged("Level 1 selected"));
		assertEquals("LevelSelectionGameState", AppDriver.screen());
		app.tap(120, 125);
		assertEquals("PlayGameState", AppDriver.screen());
		assertEquals(Integer.valueOf(1), app.game().getPlayGameScreen().getParameters().get("level"));
	}

	@Test
	public void aDragScrollsToTheNextPageAndSnapsButNeverPastTheLast() {
		AppDriver app = startAtMainMenu();
		clearLevels(app.game(), 18);
		app.tap(320, 240);
		LevelSelectionGameState levelSelection = (LevelSelectionGameState) app.game().getLevelSelectionGameScreen();

		// With 1 to 18 cleared, x 720 is the sixth button of row 1, which is level 6.
		app.tap(720, 125);
		assertTrue(AppDriver.logged("Level 6 selected"));
		// A 300 px drag to the left clears the selection and moves to page 1, where row 1 holds
		// levels 19 and 20.
		app.drag(700, 420, 400, 420);
		assertNull(levelSelection.selectedLevel);
		assertEquals(1, levelSelection.current_page);
		// Twenty levels fill only two pages of 18, so even a 600 px drag stays on page 1.
		app.drag(700, 420, 100, 420);
		assertEquals(1, levelSelection.current_page);

		// Only the level after the last cleared one opens: 19 can be selected and 20 cannot.
		app.tap(240, 125);
		assertFalse(AppDriver.logged("Level 20 selected"));
		app.tap(120, 125);
		assertTrue(AppDriver.logged("Level 19 selected"));
		app.drag(100, 420, 700, 420);
		assertEquals(0, levelSelection.current_page);
	}

	@Test
	public void aReleaseThatEndsADragNeitherSelectsNorPlays() {
		AppDriver app = startAtMainMenu();
		app.tap(320, 240);
		// The drag starts and ends on level 1's button, 70 px apart. The release still neither
		// selects nor plays.
		app.drag(85, 125, 155, 125);
		assertFalse(AppDriver.logged("selected"));
		assertEquals("LevelSelectionGameState", AppDriver.screen());
	}

	@Test
	public void comingBackFromALevelOpensItsPage() {
		AppDriver app = startAtMainMenu();
		clearLevels(app.game(), 18);
		app.tap(320, 240);
		// This 400 px drag to the left lands on page 1, so the two taps that follow select and
		// then play level 19.
		app.drag(700, 420, 300, 420);
		app.tap(120, 125);
		app.tap(120, 125);
		assertEquals("PlayGameState", AppDriver.screen());
		assertEquals(Integer.valueOf(19), app.game().getPlayGameScreen().getParameters().get("level"));

		// Back returns to level 19's page, so (120, 125) now names level 19 and not level 1.
		app.key(KeyEvent.KEYCODE_BACK);
		assertEquals("LevelSelectionGameState", AppDriver.screen());
		app.tap(120, 125);
		assertTrue(AppDriver.logged("Level 19 selected"));
	}

}
