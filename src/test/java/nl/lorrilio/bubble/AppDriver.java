/*
 * Runs MainAndroidApplication on the JVM under Robolectric and drives it like a player. The
 * constructor sets up the activity, installs the proxy GL and fakes the surface being created and
 * sized. Each frame sleeps, draws once and then runs the tasks queued on the main looper. Input
 * helpers dispatch touches and keys with frames in between, play reads them from a script, and the
 * static helpers read the log that Robolectric captures.
 */
package nl.lorrilio.bubble;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Android's host for the app under Robolectric: builds MainAndroidApplication, installs the
 * stand-in GPU, calls the game view's renderer as the GL thread would (about 60 frames a second of
 * real time) and delivers touches and keys. Touch coordinates are screen pixels from the top left.
 */
public class AppDriver {

	public final MainAndroidApplication activity;
	private final AndroidGraphics graphics;
	private final GL10 gl10 = FakeGL.gl10();
	private final View view;

	public AppDriver(int width, int height) {
		// setup() takes the activity through creation and resume, so the game's application
		// listener exists before the surface calls below.
		activity = Robolectric.buildActivity(MainAndroidApplication.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// The proxy GL is set before onSurfaceCreated, so all GL work done at startup goes to it.
		graphics.setGL20(FakeGL.gl20());
		graphics.onSurfaceCreated(gl10, null);
		// This size is the screen size the game sees; StartTest uses 480 by 320 to get the small
		// fonts.
		graphics.onSurfaceChanged(gl10, width, height);
		view = graphics.getView();
	}

	public Game game() {
		return (Game) ((AndroidApplication) activity).getApplicationListener();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			try {
				// libGDX measures frame time with the real clock, which Robolectric's SystemClock does not move.
				Thread.sleep(16);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			graphics.onDrawFrame(gl10);
			// Idling the main looper runs what the frame posted with runOnUiThread, such as
			// showScoreloop's runnable, before the next frame.
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public void waitSeconds(float seconds) {
		// Assumes 60 frames a second: 4 seconds is 240 frames and 0.5 is 30. Game time still
		// follows the real clock, at least 16 ms a frame.
		frames(Math.round(seconds * 60));
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// The frames between down and up let the game see the press and the release in different
		// frames.
		frames(3);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(3);
	}

	/**
	 * Presses at (x1, y1), moves to (x2, y2) in ten steps over some frames, then releases.
	 */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(2);
		for (int i = 1; i <= 10; i++) {
			// Example: dragging from (100, 200) to (300, 200) moves to 120 at step 1, 200 at step
			// 5 and 300 at step 10.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(3);
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(2);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(2);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; the event is recycled after dispatch because
		// obtain takes it from a pool.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Runs commands separated by ';': "wait SECONDS", "frames N", "tap X Y", "drag X1 Y1 X2 Y2",
	 * "key NAME" (an Android key name such as ENTER, BACK, ESCAPE).
	 */
	public void play(String input) {
		for (String command : input.split(";")) {
			String[] words = command.trim().split("\\s+");
			switch (words[0]) {
			// A blank command, such as one left by a trailing ';', does nothing.
			case "":
				break;
			case "wait":
				waitSeconds(Float.parseFloat(words[1]));
				break;
			case "frames":
				frames(Integer.parseInt(words[1]));
				break;
			case "tap":
				tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "drag":
				// A command with too few numbers throws when the missing word is read.
				drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]));
				break;
			case "key":
				// ENTER becomes KEYCODE_ENTER.
				key(KeyEvent.keyCodeFromString("KEYCODE_" + words[1]));
				break;
			default:
				throw new IllegalArgumentException("Unknown command: " + command);
			}
		}
	}

	/**
	 * True when a log line of the app (Gdx.app.log or android.util.Log) contains text.
	 */
	public static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.msg.contains(text))
				return true;
		return false;
	}

	/**
	 * The simple name of the game state the app switched to last.
	 */
	public static String screen() {
		String screen = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.msg.startsWith("Switching to "))
				screen = item.msg.substring("Switching to ".length());
		return screen;
	}

	/**
	 * Starts the app, waits for the main menu and plays the given level.
	 */
	public static AppDriver playing(int level) {
		AppDriver app = new AppDriver(800, 480);
		// Four seconds take the app from the splash to the main menu, as StartTest checks.
		app.waitSeconds(4);
		app.game().transition(app.game().getPlayGameScreen()).parameter("level", level).start();
		// The transition has no leave time, so it switches on the next frame; the other frames let
		// the play state initialize and run.
		app.frames(3);
		return app;
	}

	/**
	 * The value of a field that the tests may not reach otherwise.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object object, String name) {
		// Walks up from the runtime class, so a subclass field hides a field of the same name
		// higher up; reaching the top without a match throws with the name.
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				java.lang.reflect.Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(object);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	public static int lineDraws() {
		return FakeGL.lineDraws.get();
	}

}
