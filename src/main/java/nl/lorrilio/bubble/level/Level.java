/*
 * Holds the plain data that describes one level: its size, name and zoom, plus lists of obstacles
 * and placed objects. Levels.loadLevelFromSvg fills a new instance layer by layer, and every field
 * is public and mutable for direct access.
 */
package nl.lorrilio.bubble.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gemserk.componentsengine.utils.Parameters;

import java.util.ArrayList;

public class Level {

	/**
	 * A rectangle with position, size and rotation, carrying its own id and the id of the portal
	 * it links to.
	 */
	public static class Portal {

		public float x, y, w, h;
		public float angle;
		public String id;
		public String targetPortalId;

		public Portal(float x, float y, float w, float h, float angle, String id, String targetPortalId) {
			super();
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
			this.angle = angle;
			this.id = id;
			this.targetPortalId = targetPortalId;
		}

	}

	public String name;

	public float w, h;

	/**
	 * A shape given by vertices, placed at x and y; the loader stores the vertices relative to
	 * that point, so the shape's vertex average sits at the origin.
	 */
	public static class Obstacle {
		public Obstacle() {
		}

		public Obstacle(Vector2[] vertices) {
			this.vertices = vertices;
		}

		public Obstacle(Vector2[] vertices, float x, float y, float angle, String texture) {
			super();
			this.vertices = vertices;
			this.x = x;
			this.y = y;
			this.angle = angle;
			this.texture = texture;
		}

		public Vector2[] vertices;
		public float x, y;
		public float angle;
		public String texture;
		public String sprite;
		/**
		 * Stays static unless the loader reads a bodyType attribute of exactly "DynamicBody".
		 */
		public BodyDef.BodyType bodyType = BodyDef.BodyType.StaticBody;
		/**
		 * Boxed so that null can mean the attribute was empty or absent; the loader assigns
		 * density and layer only when the attribute text is non-empty.
		 */
		public Float density;
		public Float ratio;
		public Float directionX;
		public String id;
		public String type;
		public Integer layer;
		public int startPoint = 0;
		public Vector2[] path;
	}

	/**
	 * Used when the document has no zoom attribute or an empty one; otherwise the loader replaces
	 * it with the parsed value.
	 */
	public float zoom = 30f;
	public ArrayList<Obstacle> obstacles = new ArrayList<Obstacle>();
	/**
	 * Each entry holds only the x and y of a marker image from the matching SVG layer.
	 */
	public ArrayList<Parameters> bubbles = new ArrayList<Parameters>();
	public ArrayList<Parameters> skulls = new ArrayList<Parameters>();
	public ArrayList<Parameters> images = new ArrayList<Parameters>();
	public ArrayList<Parameters> bombs = new ArrayList<Parameters>();
	public ArrayList<Parameters> wheels = new ArrayList<Parameters>();
    public ArrayList<Parameters> fireballs = new ArrayList<Parameters>();
    public ArrayList<Parameters> spikedballs = new ArrayList<Parameters>();
	/**
	 * Each entry holds an anchor point, joint settings and the trimmed ids of the two bodies to
	 * connect.
	 */
	public ArrayList<Parameters> jointObstacles = new ArrayList<Parameters>();

	/**
	 * Filled from the ImageObstacles layer; these also carry a sprite and optional ratio and
	 * directionX.
	 */
	public ArrayList<Obstacle> imageObstacles = new ArrayList<Obstacle>();
}
