/*
 * Replacement for the gemserk commons gdx Mesh2d (not served by any registry): a libGDX mesh of
 * 2d triangles with packed colour and texture coordinates.
 */
package com.gemserk.commons.gdx.graphics;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Mesh2d {

	/**
	 * Floats per vertex: x, y, packed colour, u, v.
	 */
	static final int VERTEX_SIZE = 5;

	private final Mesh mesh;

	public Mesh2d(float[] vertices) {
		mesh = new Mesh(true, vertices.length / VERTEX_SIZE, 0, //
				new VertexAttribute(Usage.Position, 2, ShaderProgram.POSITION_ATTRIBUTE), //
				VertexAttribute.ColorPacked(), //
				VertexAttribute.TexCoords(0));
		mesh.setVertices(vertices);
	}

	public void render(ShaderProgram shaderProgram) {
		mesh.render(shaderProgram, GL20.GL_TRIANGLES);
	}

	public void dispose() {
		mesh.dispose();
	}

}
