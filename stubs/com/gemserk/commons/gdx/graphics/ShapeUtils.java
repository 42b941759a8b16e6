/*
 * Replacement for the gemserk commons gdx ShapeUtils (not served by any registry): polygon
 * triangulation.
 */
package com.gemserk.commons.gdx.graphics;

import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ShortArray;

public class ShapeUtils {

	/**
	 * Splits a simple polygon (either winding) into triangles; triangles with no area are left out,
	 * since Box2D cannot make fixtures of them.
	 */
	public static Triangulator triangulate(Vector2[] vertices) {
		float[] polygon = new float[vertices.length * 2];
		for (int i = 0; i < vertices.length; i++) {
			polygon[i * 2] = vertices[i].x;
			polygon[i * 2 + 1] = vertices[i].y;
		}
		ShortArray indices = new EarClippingTriangulator().computeTriangles(polygon);
		Triangulator triangulator = new Triangulator();
		for (int i = 0; i < indices.size; i += 3) {
			Vector2 a = vertices[indices.get(i)];
			Vector2 b = vertices[indices.get(i + 1)];
			Vector2 c = vertices[indices.get(i + 2)];
			if (Math.abs((b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x)) > 1e-6f)
				triangulator.addTriangle(a.x, a.y, b.x, b.y, c.x, c.y);
		}
		return triangulator;
	}

}
