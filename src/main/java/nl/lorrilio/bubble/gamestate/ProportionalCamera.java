/*
 * Wraps a libgdx OrthographicCamera whose viewport starts as a viewport_size square and is widened
 * or lengthened by resizeViewport to fit a screen aspect ratio. Its combined matrix goes to sprite
 * batches and caches, and project and unproject convert points between screen pixels and world
 * units. setPosition and setZoom only change fields, so update must run before the new view
 * reaches a batch.
 */
package nl.lorrilio.bubble.gamestate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class ProportionalCamera {
	protected OrthographicCamera camera;
	protected float viewport_size;

	public ProportionalCamera(float viewport_size) {
		this.viewport_size = viewport_size;
		camera = new OrthographicCamera(viewport_size, viewport_size);
	}

	public void applyToSpriteBatch(final SpriteBatch batch) {
		batch.setProjectionMatrix(camera.combined);
	}
	public void applyToSpriteCache(final SpriteCache cache) {
		cache.setProjectionMatrix(camera.combined);
	}
	/**
	 * Scales a pixel offset, not a position, with no y flip or camera offset: with a 20-unit wide
	 * viewport, zoom 1 and an 800-pixel screen, 40 pixels become 1 unit.
	 */
	public void draggedPixelsToWorldCoordinates(Vector2 point) {
		point.x *= camera.viewportWidth * camera.zoom / Gdx.graphics.getWidth();
		point.y *= camera.viewportHeight * camera.zoom / Gdx.graphics.getHeight();
	}
	public Frustum getFrustum() {
		return camera.frustum;
	}
	public float getHeight() {
		return camera.viewportHeight;
	}

	public Vector3 getPosition() {
		return camera.position;
	}
	public float getRelativeZoom() {
		return 1;
	}
	public float getWidth() {
		return camera.viewportWidth;
	}
	public float getZoom() {
		return camera.zoom;
	}
	// temporal vector used for coordinate conversions
	private Vector3 tempCoords = new Vector3(0, 0, 0);
	public void pixelToWorldCoordinates(Vector2 point) {
		tempCoords.x = point.x;
		tempCoords.y = point.y;
		camera.unproject(tempCoords);
		point.set(tempCoords.x, tempCoords.y);
	}
	/**
	 * The shorter side stays viewport_size. With size 10, ratio 2 gives a viewport of 20 by 10 and
	 * ratio 0.5 one of 10 by 20.
	 */
	public void resizeViewport(float aspect_ratio) {
		// A ratio of exactly 1 takes both else branches and leaves a square viewport_size view.
		if (aspect_ratio < 1f) {
			camera.viewportWidth = viewport_size;
		} else {
			camera.viewportWidth = viewport_size * aspect_ratio;
		}
		if (aspect_ratio < 1f) {
			camera.viewportHeight = viewport_size / aspect_ratio;
		} else {
			camera.viewportHeight = viewport_size;
		}
		camera.update();
	}
	public void setPosition(float x, float y) {
		camera.position.x = x;
		camera.position.y = y;
	}
	public void setZoom(float zoom) {
		camera.zoom = zoom;
	}

	public void update() {
		camera.update();
		camera.frustum.update(camera.invProjectionView);
	}

	/**
	 * The delta is not used; this does the same as update.
	 */
	public void updateAndApply(float deltaSeconds) {
		update();
	}
	public void worldToPixelCoordinates(Vector2 point) {
		tempCoords.x = point.x;
		tempCoords.y = point.y;
		camera.project(tempCoords);
		point.set(tempCoords.x, tempCoords.y);
	}
}
