/*
 * Replacement for the gemserk commons gdx Mesh2dBuilder (not served by any registry): collects
 * triangle vertices, each with the colour and texture coordinate last given, into a Mesh2d.
 */
package com.gemserk.commons.gdx.graphics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.FloatArray;

public class Mesh2dBuilder {

	private final FloatArray vertices = new FloatArray();
	private final Color color = new Color(Color.WHITE);
	private float u, v;

	/**
	 * Components are clamped to 0..1.
	 */
	public Mesh2dBuilder color(float r, float g, float b, float a) {
		color.set(r, g, b, a);
		return this;
	}

	public Mesh2dBuilder texCoord(float u, float v) {
		this.u = u;
		this.v = v;
		return this;
	}

	public Mesh2dBuilder vertex(float x, float y) {
		vertices.addAll(x, y, color.toFloatBits(), u, v);
		return this;
	}

	/**
	 * Makes a mesh of the vertices given so far (three per triangle) and starts a new one with
	 * white colour.
	 */
	public Mesh2d build() {
		Mesh2d mesh2d = new Mesh2d(vertices.toArray());
		vertices.clear();
		color.set(Color.WHITE);
		u = v = 0;
		return mesh2d;
	}

}
