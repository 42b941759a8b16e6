/*
 * Builds a movable obstacle whose collision shape comes from a polygon and whose look comes from a
 * sprite resource. The polygon "vertices" are split into triangles, and each triangle becomes one
 * fixture with the same density, restitution and friction. All the fixtures go on one dynamic body
 * placed at "x", "y" and "angle". The entity is tagged with the trimmed "id" and drawn with the
 * sprite, which is scaled through "ratio".
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.components.SpriteComponent;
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

public class DynamicImageObstacleTemplate extends EntityTemplateImpl {

    EntityTemplates entityTemplates;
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
        String spriteText = parameters.get("sprite");
        // "ratio" is optional and defaults to 1, so without it the drawn size is the sprite size
        // divided by 30.
        Float ratio = parameters.get("ratio", 1f);

        Sprite sprite = resourceManager.getResourceValue(spriteText);

        // Triangulating lets a concave outline become several triangle fixtures, since each
        // triangle is a convex polygon shape on its own.
        Triangulator triangulator = ShapeUtils.triangulate(vertices);

        FixtureDef[] fixtureDefs = new FixtureDef[triangulator.getTriangleCount()];

        FixtureDefBuilder fixtureDefBuilder = new FixtureDefBuilder();

        // Triangle i gets its three corners copied into fresh Vector2 objects, so each fixture has
        // its own vertex array.
        for (int i = 0; i < triangulator.getTriangleCount(); i++) {

            Vector2[] v = new Vector2[3];

            for (int p = 0; p < 3; p++) {

                float trianglePoint[] = triangulator.getTrianglePoint(i, p);

                v[p] = new Vector2(trianglePoint[0], trianglePoint[1]);
            }

            // Every triangle uses this fixed density; this template reads no density parameter.
            float density = 5f;

            fixtureDefs[i] = fixtureDefBuilder.polygonShape(v) //
                    .restitution(.2f) //
                    .density(density) //
                    .friction(.01f) //
                    .build();

        }

        // Position and angle are set on the body as a whole, so the triangle vertices stay in
        // body-local coordinates.
        Body body = bodyBuilder //
                .fixtures(fixtureDefs) //
                .position(x, y) //
                .type(BodyDef.BodyType.DynamicBody) //
                .angle(angle) //
                .userData(entity) //
                .build();

        float width = sprite.getWidth();
        float height = sprite.getHeight();

        // The tag is the trimmed id, so a missing "id" throws here after the body has already been
        // built.
        entity.addComponent(new TagComponent(id.trim()));
        entity.addComponent(new SpriteComponent(sprite, new Vector2(0.5f, 0.5f), Color.WHITE));
        entity.addComponent(new PhysicsComponent(new PhysicsImpl(body)));
        // A 60 x 30 px sprite with ratio 1 gives a 2 x 1 spatial size, and with ratio .5 it gives
        // 1 x 0.5.
        entity.addComponent(new SpatialComponent(new SpatialPhysicsImpl(body, width * ratio / 30f, height * ratio / 30f)));
        entity.addComponent(new RenderableComponent(11));
    }

}
