/*
 * Turns a width "w" and height "h" into the four corners of a rectangle centred on the origin. It
 * then hands the same parameter map to the shared static obstacle template to build the entity.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.badlogic.gdx.math.Vector2;
import com.gemserk.commons.artemis.templates.EntityTemplate;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;

public class BoxObstacleTemplate extends EntityTemplateImpl {

	EntityTemplates entityTemplates;

	@Override
	public void apply(Entity entity) {
	    Float w = parameters.get("w");
        Float h = parameters.get("h");

        // For w = 4 and h = 2 the corners are (2,1), (2,-1), (-2,-1), (-2,1). A missing "w" or "h"
        // throws a NullPointerException when it is unboxed.
        Vector2[] vertices = new Vector2[] { //
                new Vector2(w * .5f, h * .5f), //
                new Vector2(w * .5f, -h * .5f), //
                new Vector2(-w * .5f, -h * .5f), //
                new Vector2(-w * .5f, h * .5f) //
        };

        // This writes into the caller's own map, so "vertices" is still there after apply returns.
        parameters.put("vertices", vertices);

        EntityTemplate staticObstacleTemplate = entityTemplates.staticObstacleTemplate;
        staticObstacleTemplate.setParameters(parameters);
        staticObstacleTemplate.apply(entity);
	}
}
