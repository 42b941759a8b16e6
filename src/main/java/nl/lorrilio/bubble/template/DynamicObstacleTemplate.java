/*
 * Builds a movable textured polygon obstacle. The "vertices" outline is triangulated into fixtures
 * on a single dynamic body. While the triangles are walked, a render mesh is built from the same
 * points, with texture coordinates taken from world position. The entity gets a tag, physics, a
 * spatial, a shape component holding the mesh, texture and outline, and a render layer.
 * "friction", "density" and "layer" are optional and have defaults.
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

import nl.lorrilio.bubble.component.ShapeComponent;
import nl.lorrilio.bubble.render.Layers;

public class DynamicObstacleTemplate extends EntityTemplateImpl {

    ResourceManager<String> resourceManager;
    BodyBuilder bodyBuilder;
    Injector injector;
    Mesh2dBuilder mesh2dBuilder;

    @Override
    public void apply(Entity entity) {
        String id = parameters.get("id");

        Float x = parameters.get("x");
        Float y = parameters.get("y");
        Float angle = parameters.get("angle");

        Vector2[] vertices = parameters.get("vertices");

        String texture = parameters.get("texture");

        // Defaults: friction .01, density 1, and the dynamic obstacle layer.
        Float friction = parameters.get("friction", .01f);
        Float density = parameters.get("density", 1f);

        Integer layer = parameters.get("layer", Layers.OBSTACLE_DYNAMIC);

        Texture obstacleTexture;
        // A null or empty texture name falls back to "WOOD_TEXTURE"; any other name is trimmed
        // before it is looked up.
        if (texture == null || texture.length() == 0) {
            obstacleTexture = resourceManager.getResourceValue("WOOD_TEXTURE");
        } else {
            obstacleTexture = resourceManager.getResourceValue(texture.trim());
        }

        // Repeat wrapping is needed because the texture coordinates below are world positions that
        // run well past 0..1, so the texture tiles over the shape.
        obstacleTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

        Triangulator triangulator = ShapeUtils.triangulate(vertices);

        FixtureDef[] fixtureDefs = new FixtureDef[triangulator.getTriangleCount()];

        FixtureDefBuilder fixtureDefBuilder = new FixtureDefBuilder();

        for (int i = 0; i < triangulator.getTriangleCount(); i++) {

            Vector2[] v = new Vector2[3];

            for (int p = 0; p < 3; p++) {

                float trianglePoint[] = triangulator.getTrianglePoint(i, p);

                v[p] = new Vector2(trianglePoint[0], trianglePoint[1]);

                mesh2dBuilder.color(255f, 255f, 1f, 1f);
                // Texture coordinates are the vertex's world position. For a body at (2, 3) and a
                // local point (1, 0) the coordinate is (3, 3), so obstacles placed side by side
                // show a continuous texture. The angle is left out of this sum.
                mesh2dBuilder.texCoord(x + trianglePoint[0], y + trianglePoint[1]);
                // The mesh vertex stays in body-local coordinates, matching the fixture vertices.
                mesh2dBuilder.vertex(trianglePoint[0], trianglePoint[1]);
            }

            // Any id starting with "GLASS" forces density 10 and overrides a "density" parameter.
            // It is checked on each triangle, but the result is the same every time.
            if (id.startsWith("GLASS")) {
                density = 10f;
            }

            fixtureDefs[i] = fixtureDefBuilder.polygonShape(v) //
                    .restitution(.2f) //
                    .density(density) //
                    .friction(friction) //
                    .build();

        }

        Body body = bodyBuilder //
                .fixtures(fixtureDefs) //
                .position(x, y) //
                .type(BodyDef.BodyType.DynamicBody) //
                .angle(angle) //
                .userData(entity) //
                .build();

        entity.addComponent(new TagComponent(id.trim()));
        entity.addComponent(new PhysicsComponent(new PhysicsImpl(body)));
        entity.addComponent(new SpatialComponent(new SpatialPhysicsImpl(body, 1, 1)));
        // The mesh gathered from all the triangles is built here. The original outline is stored
        // next to it, not the triangles.
        entity.addComponent(new ShapeComponent(mesh2dBuilder.build(), obstacleTexture, vertices));
        // The entity is drawn on the chosen layer.
        entity.addComponent(new RenderableComponent(layer));
    }

}
