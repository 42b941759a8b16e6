/*
 * Starts the app and follows it from the splash to the main menu, checking the log, the banner's
 * visibility, that all resources are loaded, and that a small screen gets the small fonts. The
 * timings follow AppDriver's 60 frames a second.
 */
package nl.lorrilio.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.gemserk.resources.CustomResourceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsWithTheGameViewAndABannerAndReachesTheMainMenuOnceEverythingIsLoaded() {
		AppDriver app = new AppDriver(800, 480);
		// One frame reaches the splash state, because create queues it with no leave time.
		app.frames(1);
		assertTrue(AppDriver.logged("score service started"));
		assertTrue(AppDriver.logged("interstitial ca-app-pub-0000000000000000/0000000000 loaded"));
		assertEquals("SplashGameState", AppDriver.screen());
		assertEquals(View.GONE, app.activity.adView.getVisibility());

		app.waitSeconds(1);
		assertEquals("SplashGameState", AppDriver.screen());
		// About four seconds in all, 241 frames, bring the main menu, and the banner is visible by
		// then.
		app.waitSeconds(3);
		assertEquals("MainMenuGameState", AppDriver.screen());
		assertEquals(View.VISIBLE, app.activity.adView.getVisibility());

		CustomResourceManager<String> resources = app.game().getResourceManager();
		// All 73 declared resources must be registered and loaded by the time the main menu shows.
		assertEquals(73, resources.getRegisteredResources().size());
		for (String id : resources.getRegisteredResources())
			assertTrue(id, resources.get(id).isLoaded());
	}

	@Test
	public void aSmallScreenGetsTheSmallFonts() {
		// At 480 by 320 the TEXT font must come from the small font file.
		AppDriver app = new AppDriver(480, 320);
		app.waitSeconds(4);
		assertEquals("MainMenuGameState", AppDriver.screen());
		BitmapFont text = app.game().getResourceManager().getResourceValue("TEXT");
		assertTrue(text.getData().getFontFile().path().endsWith("arial-15.fnt"));
	}

}
