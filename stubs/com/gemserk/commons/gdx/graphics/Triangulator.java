/*
 * Replacement for the gemserk commons gdx Triangulator (not served by any registry): the triangles
 * of a polygon, as found by libGDX's EarClippingTriangulator.
 */
package com.gemserk.commons.gdx.graphics;

import com.badlogic.gdx.utils.FloatArray;

public class Triangulator {

	private final FloatArray points = new FloatArray();

	/**
	 * Each triangle is three x, y pairs.
	 */
	void addTriangle(float x0, float y0, float x1, float y1, float x2, float y2) {
		points.addAll(x0, y0, x1, y1, x2, y2);
	}

	public int getTriangleCount() {
		return points.size / 6;
	}

	/**
	 * Returns {x, y} of point (0 to 2) of the given triangle.
	 */
	public float[] getTrianglePoint(int triangle, int point) {
		int i = triangle * 6 + point * 2;
		return new float[] { points.get(i), points.get(i + 1) };
	}

}
