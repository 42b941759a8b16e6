/*
 * Draws, in layer order, every entity whose render layer lies in the range given at construction.
 * Each entity needs a ShapeComponent, a PhysicsComponent and a RenderableComponent. init must run
 * before render, because it compiles the shader. add keeps the list sorted by the layer the entity
 * has when it is added, so a later change of layer does not re-sort it. remove disposes the
 * entity's mesh.
 */
package nl.lorrilio.bubble.system;

import com.artemis.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.render.RenderLayer;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;

import nl.lorrilio.bubble.component.ShapeComponent;

/**
 * Draws the textured meshes of the entities with a ShapeComponent, each at its body's position and
 * angle, in layer order.
 */
public class RenderLayerShapeImpl implements RenderLayer {

	/**
	 * Passes each vertex's colour and first texture coordinate through and places the vertex with
	 * u_projTrans, which render sets per entity.
	 */
	private static final String VERTEX_SHADER = "attribute vec4 " + ShaderProgram.POSITION_ATTRIBUTE + ";\n" //
			+ "attribute vec4 " + ShaderProgram.COLOR_ATTRIBUTE + ";\n" //
			+ "attribute vec2 " + ShaderProgram.TEXCOORD_ATTRIBUTE + "0;\n" //
			+ "uniform mat4 u_projTrans;\n" //
			+ "varying vec4 v_color;\n" //
			+ "varying vec2 v_texCoords;\n" //
			+ "void main() {\n" //
			+ "  v_color = " + ShaderProgram.COLOR_ATTRIBUTE + ";\n" //
			+ "  v_texCoords = " + ShaderProgram.TEXCOORD_ATTRIBUTE + "0;\n" //
			+ "  gl_Position = u_projTrans * " + ShaderProgram.POSITION_ATTRIBUTE + ";\n" //
			+ "}\n";

	/**
	 * Multiplies the vertex colour by the texture sample, so a white vertex shows the texture
	 * unchanged.
	 */
	private static final String FRAGMENT_SHADER = "#ifdef GL_ES\n" //
			+ "precision mediump float;\n" //
			+ "#endif\n" //
			+ "varying vec4 v_color;\n" //
			+ "varying vec2 v_texCoords;\n" //
			+ "uniform sampler2D u_texture;\n" //
			+ "void main() {\n" //
			+ "  gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n" //
			+ "}\n";

	private final int minLayer;
	private final int maxLayer;
	private final Libgdx2dCamera camera;
	private final Array<Entity> entities = new Array<Entity>();
	/**
	 * Reused for every entity on every frame instead of being allocated each time.
	 */
	private final Matrix4 transform = new Matrix4();
	private ShaderProgram shaderProgram;

	public RenderLayerShapeImpl(int minLayer, int maxLayer, Libgdx2dCamera camera) {
		this.minLayer = minLayer;
		this.maxLayer = maxLayer;
		this.camera = camera;
	}

	@Override
	public void init() {
		// A compile failure throws with the shader log, so render is never reached without a
		// working program.
		shaderProgram = new ShaderProgram(VERTEX_SHADER, FRAGMENT_SHADER);
		if (!shaderProgram.isCompiled())
			throw new IllegalStateException("Shape shader failed to compile: " + shaderProgram.getLog());
	}

	@Override
	public void dispose() {
		shaderProgram.dispose();
	}

	@Override
	public boolean belongs(int layer) {
		// Both ends are inclusive: with 2 and 4, layers 2, 3 and 4 belong.
		return minLayer <= layer && layer <= maxLayer;
	}

	/**
	 * Keeps the entities sorted by layer; an entity goes after those of the same layer.
	 */
	@Override
	public void add(Entity entity) {
		int layer = getLayer(entity);
		int index = entities.size;
		// Example: with layers [1, 2, 2, 5], adding a layer 2 entity steps back past the 5 and
		// inserts at index 3, giving [1, 2, 2, 2, 5].
		while (index > 0 && getLayer(entities.get(index - 1)) > layer)
			index--;
		entities.insert(index, entity);
	}

	/**
	 * The entity's mesh was built for it alone, so it goes with it.
	 */
	@Override
	public void remove(Entity entity) {
		// removeValue compares by identity and returns false when the entity is absent, so a
		// second remove does not dispose the mesh again.
		if (entities.removeValue(entity, true))
			entity.getComponent(ShapeComponent.class).mesh2d.dispose();
	}

	@Override
	public void render() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shaderProgram.bind();
		// The sampler reads texture unit 0, the unit each entity's texture is bound to below.
		shaderProgram.setUniformi("u_texture", 0);
		for (int i = 0; i < entities.size; i++) {
			Entity entity = entities.get(i);
			ShapeComponent shapeComponent = entity.getComponent(ShapeComponent.class);
			Body body = entity.getComponent(PhysicsComponent.class).getBody();
			// Camera matrix, then translate by the body position, then rotate by its angle
			// converted from radians, so the mesh vertices are taken relative to the body's
			// origin.
			transform.set(camera.getCombinedMatrix()) //
					.translate(body.getPosition().x, body.getPosition().y, 0f) //
					.rotate(0f, 0f, 1f, body.getAngle() * MathUtils.radiansToDegrees);
			shaderProgram.setUniformMatrix("u_projTrans", transform);
			shapeComponent.texture.bind(0);
			shapeComponent.mesh2d.render(shaderProgram);
		}
		// Blending is turned off again after the last entity.
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	private static int getLayer(Entity entity) {
		return entity.getComponent(RenderableComponent.class).getLayer();
	}

}
