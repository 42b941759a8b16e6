/*
 * Holds a 2D mesh, its texture and optionally the source vertices; the two-argument constructor
 * passes null vertices, so readers must allow for a missing array.
 */
package nl.lorrilio.bubble.component;

import com.artemis.Component;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.gemserk.commons.gdx.graphics.Mesh2d;

public class ShapeComponent extends Component {

	public Mesh2d mesh2d;
	public Texture texture;
	public Vector2[] vertices;

	public ShapeComponent(Mesh2d mesh2d, Texture texture) {
		this(mesh2d, texture, null);
	}

	public ShapeComponent(Mesh2d mesh2d, Texture texture, Vector2[] vertices) {
		this.mesh2d = mesh2d;
		this.texture = texture;
		this.vertices = vertices;
	}

}
