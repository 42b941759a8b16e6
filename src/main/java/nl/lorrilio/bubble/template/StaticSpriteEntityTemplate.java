/*
 * Builds a sprite entity from three parameters: spriteId, which is looked up in the resource
 * manager, the spatial it sits on, and its render layer.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.components.SpriteComponent;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.games.Spatial;
import com.gemserk.resources.ResourceManager;

/**
 * A sprite that stays where its spatial puts it, centred on it, drawn on the given layer.
 */
public class StaticSpriteEntityTemplate extends EntityTemplateImpl {

	/**
	 * Not set in this class; it must be filled before apply runs.
	 */
	ResourceManager<String> resourceManager;

	@Override
	public void apply(Entity entity) {
		String spriteId = parameters.get("spriteId");
		Spatial spatial = parameters.get("spatial");
		Integer layer = parameters.get("layer");

		Sprite sprite = resourceManager.getResourceValue(spriteId);

		// The anchor 0.5, 0.5 puts the spatial's position at the sprite's centre; white leaves the
		// texture colours unchanged.
		entity.addComponent(new SpriteComponent(sprite, 0.5f, 0.5f, Color.WHITE));
		entity.addComponent(new SpatialComponent(spatial));
		entity.addComponent(new RenderableComponent(layer));
	}

}
