/*
 * Replacement for the artemis commons SpriteUpdateSystem (not served by any registry): before
 * drawing, fits each entity's sprite to its spatial (size, centre, angle) and colour.
 */
package com.gemserk.commons.artemis.systems;

import java.util.ArrayList;
import java.util.List;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.components.SpriteComponent;
import com.gemserk.commons.gdx.games.Spatial;
import com.gemserk.commons.gdx.time.TimeStepProvider;

public class SpriteUpdateSystem extends WorldSystemImpl {

	private final List<Entity> entities = new ArrayList<Entity>();
	@SuppressWarnings("unused")
	private final TimeStepProvider timeStepProvider;

	public SpriteUpdateSystem(TimeStepProvider timeStepProvider) {
		this.timeStepProvider = timeStepProvider;
	}

	@Override
	public void added(Entity entity) {
		if (entity.getComponent(SpriteComponent.class) != null && entity.getComponent(SpatialComponent.class) != null)
			entities.add(entity);
	}

	@Override
	public void removed(Entity entity) {
		entities.remove(entity);
	}

	@Override
	public void process(World world) {
		for (int i = 0; i < entities.size(); i++) {
			Entity entity = entities.get(i);
			SpriteComponent spriteComponent = entity.getComponent(SpriteComponent.class);
			Spatial spatial = entity.getComponent(SpatialComponent.class).getSpatial();
			Sprite sprite = spriteComponent.getSprite();
			Vector2 center = spriteComponent.getCenter();
			float width = spatial.getWidth();
			float height = spatial.getHeight();
			float originX = width * center.x;
			float originY = height * center.y;
			sprite.setSize(width, height);
			sprite.setOrigin(originX, originY);
			sprite.setPosition(spatial.getX() - originX, spatial.getY() - originY);
			sprite.setRotation(spatial.getAngle());
			sprite.setColor(spriteComponent.getColor());
		}
	}

}
