/*
 * Starts the app at a size given as WIDTHxHEIGHT, 1280x720 for example, plays the input script and
 * streams the log to standard output while it runs. Without properties it uses 800x480 and waits 8
 * seconds.
 */
package nl.lorrilio.bubble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The launcher: mvn test -Dtest=StartApp [-Dsize=800x480] [-Dinput="wait 3; tap 400 250; key ENTER"].
 * Starts the app with the stand-in GPU, plays the input (or waits 8 s) and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		String[] size = System.getProperty("size", "800x480").split("x");
		AppDriver app = new AppDriver(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
		app.play(System.getProperty("input", "wait 8"));
	}

}
