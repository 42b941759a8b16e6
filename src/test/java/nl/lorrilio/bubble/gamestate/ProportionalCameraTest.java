/*
 * Checks ProportionalCamera against a fake Gdx.graphics that reports an 800x400 screen. The camera
 * keeps 10 world units on the shorter side and stretches the other side by the ratio given to
 * resizeViewport. Once the position is set and updateAndApply has run, it converts between pixels,
 * with y down from the top, and world units, with y up.
 */
package nl.lorrilio.bubble.gamestate;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProportionalCameraTest {

	@BeforeClass
	public static void loadNatives() {
		// Loads libGDX's native libraries once for the class, before any camera is built.
		GdxNativesLoader.load();
	}

	/**
	 * An 800x400 screen: only the size is asked of it.
	 */
	private static void screen() {
		// The dynamic proxy returns null for every method other than the two sizes. A Graphics
		// call with a primitive return type would therefore throw NullPointerException when the
		// null is unboxed.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(proxy, method, args) -> method.getName().equals("getWidth") ? 800 : method.getName().equals("getHeight") ? 400 : null);
	}

	@Test
	public void keepsTheShorterSideAndConvertsPixelsAndDrags() {
		screen();
		ProportionalCamera camera = new ProportionalCamera(10f);
		// A ratio of 2 keeps the shorter side at 10 and widens the view to 20 units.
		camera.resizeViewport(2f);
		assertEquals(20f, camera.getWidth(), 0f);
		assertEquals(10f, camera.getHeight(), 0f);

		// A 20x10 view over 800x400 pixels is 40 px per unit, centred at (10, 5).
		camera.setPosition(10f, 5f);
		camera.updateAndApply(0f);

		Vector2 point = new Vector2(400, 200);
		camera.pixelToWorldCoordinates(point);
		assertEquals(10f, point.x, 1e-4f);
		assertEquals(5f, point.y, 1e-4f);

		// Pixel (0, 400) is the bottom-left corner, so it maps to world (0, 0).
		point.set(0, 400);
		camera.pixelToWorldCoordinates(point);
		assertEquals(0f, point.x, 1e-4f);
		assertEquals(0f, point.y, 1e-4f);

		// World x 15 is 5 units right of the centre, which gives 400 + 5 × 40 = 600 px.
		point.set(15f, 5f);
		camera.worldToPixelCoordinates(point);
		assertEquals(600f, point.x, 1e-3f);
		assertEquals(200f, point.y, 1e-3f);

		// A drag is divided by 40 px per unit without the position offset and with no sign flip:
		// (80, 40) gives (2, 1).
		point.set(80f, 40f);
		camera.draggedPixelsToWorldCoordinates(point);
		assertEquals(2f, point.x, 1e-5f);
		assertEquals(1f, point.y, 1e-5f);
	}

	@Test
	public void aTallScreenKeepsTheWidthAndExtendsTheHeight() {
		screen();
		ProportionalCamera camera = new ProportionalCamera(10f);
		// A ratio of 0.5 keeps the width at 10 and stretches the height to 20.
		camera.resizeViewport(0.5f);
		assertEquals(10f, camera.getWidth(), 0f);
		assertEquals(20f, camera.getHeight(), 0f);
	}

}
