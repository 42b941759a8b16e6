/*
 * Builds a static, textured polygon obstacle from the "vertices" parameter: the polygon is
 * triangulated once, and each triangle becomes both a Box2D polygon fixture and three vertices of
 * a render mesh. The shared Mesh2dBuilder field collects vertices and texture coordinates during
 * the loop and is built only when the ShapeComponent is added, so nothing else may feed it in
 * between. Optional parameters choose the texture, render layer and a breakable flag.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.components.TagComponent;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.box2d.BodyBuilder;
import com.gemserk.commons.gdx.box2d.FixtureDefBuilder;
import com.gemserk.commons.gdx.games.PhysicsImpl;
import com.gemserk.commons.gdx.games.SpatialPhysicsImpl;
import com.gemserk.commons.gdx.graphics.Mesh2dBuilder;
import com.gemserk.commons.gdx.graphics.ShapeUtils;
import com.gemserk.commons.gdx.graphics.Triangulator;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.component.BreakableComponent;
import nl.lorrilio.bubble.component.ShapeComponent;
import nl.lorrilio.bubble.render.Layers;

public class StaticObstacleTemplate extends EntityTemplateImpl {

	ResourceManager<String> resourceManager;

	BodyBuilder bodyBuilder;

	Injector injector;

	Mesh2dBuilder mesh2dBuilder;

	@Override
	public void apply(Entity entity) {

		String id = parameters.get("id");
		Float x = parameters.get("x");
		// x and y are unboxed in the texture coordinate sums below, so both must be present.
		Float y = parameters.get("y");
		Float angle = parameters.get("angle");
		String texture = parameters.get("texture");
		Integer layer = parameters.get("layer", Layers.OBSTACLE_STATIC);
		Vector2[] vertices = parameters.get("vertices");
		String type = parameters.get("type");
		
		Texture obstacleTexture;
		// A null or empty name falls back to "WALL_TEXTURE"; other names are trimmed before
		// lookup.
		if (texture == null || texture.length() == 0) {
			obstacleTexture = resourceManager.getResourceValue("WALL_TEXTURE");
		} else {
			obstacleTexture = resourceManager.getResourceValue(texture.trim());
		}
		// Repeat wrapping lets texture coordinates beyond 0..1 tile the texture across large
		// obstacles.
		obstacleTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

		Triangulator triangulator = ShapeUtils.triangulate(vertices);

		FixtureDef[] fixtureDefs = new FixtureDef[triangulator.getTriangleCount()];

		FixtureDefBuilder fixtureDefBuilder = new FixtureDefBuilder();

		for (int i = 0; i < triangulator.getTriangleCount(); i++) {
			Vector2[] v = new Vector2[3];
			for (int p = 0; p < 3; p++) {
				float[] pt = triangulator.getTrianglePoint(i, p);
				v[p] = new Vector2(pt[0], pt[1]);
				// Texture coordinates use the world position while vertices stay local: for an
				// obstacle at x = 5, y = 3, point (1, 2) gets vertex (1, 2) and texture coordinate
				// (6, 5), so textures of neighbouring obstacles line up.
				mesh2dBuilder.texCoord(x + pt[0], y + pt[1]);
				mesh2dBuilder.vertex(pt[0], pt[1]);
			}
			// One FixtureDefBuilder is reused for every triangle, each call producing the fixture
			// for that triangle.
			fixtureDefs[i] = fixtureDefBuilder.polygonShape(v).restitution(0.1f).build();
		}

		Body body = bodyBuilder //
				.mass(0f) //
				.fixtures(fixtureDefs) //
				.position(x, y) //
				.type(BodyDef.BodyType.StaticBody) //
				.angle(angle).userData(entity) //
				.build();

		// Only the exact string "BREAKABLE" adds a BreakableComponent; null and any other type add
		// nothing.
		if (type != null) {
			if (type.equals("BREAKABLE")) {
				entity.addComponent(new BreakableComponent());
			}
		}

		entity.addComponent(new TagComponent(id));
		entity.addComponent(new PhysicsComponent(new PhysicsImpl(body)));
		entity.addComponent(new SpatialComponent(new SpatialPhysicsImpl(body, 1f, 1f)));
		entity.addComponent(new ShapeComponent(mesh2dBuilder.build(), obstacleTexture, vertices));
		entity.addComponent(new RenderableComponent(layer));
	}
}
