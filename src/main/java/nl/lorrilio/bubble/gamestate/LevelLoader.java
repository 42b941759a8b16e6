/*
 * Turns a Level into entities through the EntityFactory, picking one template for each kind of
 * item. Obstacles are split by body type into static or dynamic templates, with their angles
 * converted from degrees to radians. Thin box walls are then placed just outside the bottom, left
 * and right edges, with no top wall. Images are added next, each with a text label at the same
 * spatial. The remaining lists are passed to their templates unchanged, in list order. The
 * constructor keeps only the templates and the factory.
 */
package nl.lorrilio.bubble.gamestate;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.gemserk.commons.artemis.templates.EntityFactory;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;
import com.gemserk.componentsengine.utils.Parameters;
import com.gemserk.componentsengine.utils.ParametersWrapper;

import nl.lorrilio.bubble.level.Level;
import nl.lorrilio.bubble.render.Layers;
import nl.lorrilio.bubble.template.EntityTemplates;

public class LevelLoader {

	private final Parameters parameters = new ParametersWrapper();
	private final EntityTemplates entityTemplates;
	private final EntityFactory entityFactory;

	public LevelLoader(EntityTemplates entityTemplates, EntityFactory entityFactory, World physicsWorld, Libgdx2dCamera worldCamera,
			boolean shouldRemoveCollidingItems) {
		this.entityTemplates = entityTemplates;
		this.entityFactory = entityFactory;

	}

	private void createWorldLimits(float worldWidth, float worldHeight) {
		// The default offset puts each wall 0.1 world units outside the playing area.
		createWorldLimits(worldWidth, worldHeight, 0.1f);
	}

	/**
	 * Example with width 10, height 6 and offset 0.1: the bottom wall is centred at (5, -0.1) and
	 * measures 11 by 0.1; the left wall is at (-0.1, 3) and the right at (10.1, 3), each 0.1 by 7.
	 * The extra unit of length lets the walls overlap at the corners.
	 */
	private void createWorldLimits(float worldWidth, float worldHeight, float offset) {
		float worldHalfWidth = worldWidth * 0.5f;
		float worldHalfHeight = worldHeight * 0.5f;

		float width = 0.1f;
		float height = 0.1f;

		entityFactory.instantiate(entityTemplates.boxObstacleTemplate, new ParametersWrapper() //
				.put("id", "worldLimit1") //
				.put("x", worldHalfWidth) //
				.put("y", -offset) //
				.put("angle", 0f) //
				.put("w", worldWidth + 1) //
				.put("h", height) //
		);

		// Left
		entityFactory.instantiate(entityTemplates.boxObstacleTemplate, new ParametersWrapper() //
				.put("id", "worldLimit3") //
				.put("x", -offset) //
				.put("y", worldHalfHeight) //
				.put("angle", 0f) //
				.put("w", width) //
				.put("h", worldHeight + 1) //
		);

		// Right
		entityFactory.instantiate(entityTemplates.boxObstacleTemplate, new ParametersWrapper() //
				.put("id", "worldLimit4") //
				.put("x", worldWidth + offset) //
				.put("y", worldHalfHeight) //
				.put("angle", 0f) //
				.put("w", width) //
				.put("h", worldHeight + 1) //
		);
	}

	public void loadLevel(Level level) {
		int i = 0;
		float worldWidth = level.w;
		float worldHeight = level.h;
		parameters.clear();

		for (i = 0; i < level.obstacles.size(); i++) {
			Level.Obstacle o = level.obstacles.get(i);

			// Any body type other than static, whether dynamic or kinematic, takes the dynamic
			// template, which is the only one that also gets a density.
			if (o.bodyType == BodyDef.BodyType.StaticBody) {
				// Level angles are in degrees and are converted to radians here, so 90 becomes
				// about 1.5708.
				entityFactory.instantiate(entityTemplates.staticObstacleTemplate, new ParametersWrapper() //
						.put("id", o.id) //
						.put("x", o.x) //
						.put("y", o.y) //
						.put("angle", o.angle * MathUtils.degreesToRadians) //
						.put("layer", o.layer) //
						.put("vertices", o.vertices) //
						.put("texture", o.texture) //
						.put("type", o.type) //
				);
			} else {

				entityFactory.instantiate(entityTemplates.dynamicObstacleTemplate, new ParametersWrapper() //
						.put("id", o.id) //
						.put("x", o.x) //
						.put("y", o.y) //
						.put("angle", o.angle * MathUtils.degreesToRadians) //
						.put("density", o.density) //
						.put("layer", o.layer) //
						.put("vertices", o.vertices) //
						.put("texture", o.texture) //
						.put("type", o.type) //
				);

			}
		}

		// Restrições de movimento
		createWorldLimits(worldWidth, worldHeight);

		// The level's own image parameters get a "layer" entry written into them, and the label
		// entity reuses their "spatial" and "text" values.
		for (i = 0; i < level.images.size(); i++) {
			// Desenho dos imagens
			entityFactory.instantiate(entityTemplates.imageTemplate, level.images.get(i).put("layer", Layers.STATIC_IMAGE));

			// Texto numa posicao

			entityFactory.instantiate(entityTemplates.positionLabelTemplate, new ParametersWrapper() //
					.put("spatial", level.images.get(i).get("spatial")) //
					.put("label", level.images.get(i).get("text")) //
			);

		}

		// These parameter objects go to the factory exactly as the level holds them.
		for (i = 0; i < level.bubbles.size(); i++) {
			entityFactory.instantiate(entityTemplates.bubbleTemplate, level.bubbles.get(i));
		}
		for (i = 0; i < level.bombs.size(); i++) {
			entityFactory.instantiate(entityTemplates.bombTemplate, level.bombs.get(i));
		}
		for (i = 0; i < level.fireballs.size(); i++) {
			entityFactory.instantiate(entityTemplates.fireBallTemplate, level.fireballs.get(i));
		}

		for (i = 0; i < level.skulls.size(); i++) {
			entityFactory.instantiate(entityTemplates.skullTemplate, level.skulls.get(i));
		}

		for (i = 0; i < level.wheels.size(); i++) {
			entityFactory.instantiate(entityTemplates.wheelTemplate, level.wheels.get(i));
		}
		for (i = 0; i < level.spikedballs.size(); i++) {
			entityFactory.instantiate(entityTemplates.spikedballTemplate, level.spikedballs.get(i));
		}

		for (i = 0; i < level.imageObstacles.size(); i++) {
			Level.Obstacle o = level.imageObstacles.get(i);
			// Image obstacles with a static body create no entity; the others get a sprite, a
			// ratio and a direction, but no density or layer.
			if (o.bodyType != BodyDef.BodyType.StaticBody) {
				entityFactory.instantiate(entityTemplates.dynamicImageObstacleTemplate, new ParametersWrapper() //
						.put("id", o.id) //
						.put("x", o.x) //
						.put("y", o.y) //
						.put("sprite", o.sprite) //
						.put("ratio", o.ratio) //
						.put("directionX", o.directionX) //
						.put("angle", o.angle * MathUtils.degreesToRadians) //
						.put("vertices", o.vertices) //
						.put("texture", o.texture) //
				);
			}

		}

		// Joint parameters are also passed through unchanged, after every other entity has been
		// created.
		for (i = 0; i < level.jointObstacles.size(); i++) {
			entityFactory.instantiate(entityTemplates.jointBodyTemplate, level.jointObstacles.get(i));
		}

	}

}
