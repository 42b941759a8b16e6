/*
 * Creates a text label entity on render layer 201, placed at screen coordinates derived from the
 * world position of the "spatial" parameter.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.gemserk.commons.artemis.components.RenderableComponent;
import com.gemserk.commons.artemis.components.TextComponent;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.games.Spatial;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.resources.ResourceManager;

public class PositionLabelTemplate extends EntityTemplateImpl {

	ResourceManager<String> resourceManager;
	
	Injector injector;
	
	@Override
	public void apply(Entity e) {
		
		String label = parameters.get("label");
		Spatial spatial = parameters.get("spatial");
		
		BitmapFont textFont = resourceManager.getResourceValue("TEXT");
		
		e.addComponent(new RenderableComponent(201));
		
		float maxZoom = 30;
		float fullWidth = Gdx.graphics.getWidth();
		
		// World to screen: multiply by 30 and by screen width / 480, and x also by 1.11. On a 960
		// pixel wide screen, x = 2 gives 2 * 30 * 2 * 1.11 = 133.2 and y = 2 gives 120; both axes
		// scale by the width.
		TextComponent component = new TextComponent(label, textFont, spatial.getX() * maxZoom * fullWidth / 480f * 1.11f, spatial.getY() * maxZoom * fullWidth / 480f, 0f, 0.5f);
		e.addComponent(component);
		
	}
}
