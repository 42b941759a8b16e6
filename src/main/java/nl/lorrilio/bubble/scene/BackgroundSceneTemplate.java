/*
 * Builds a render-only background world. It binds the resource manager and entity factory into a
 * new injector, then creates three sprite layers, each with its own camera. It registers the
 * sprite-update and rendering systems, initialises the world and spawns one static sprite that
 * fills most of the screen. setResourceManager and setTimeStepProvider must be called before
 * apply, because apply reads both fields.
 */
package nl.lorrilio.bubble.scene;

import com.badlogic.gdx.Gdx;
import com.gemserk.commons.artemis.WorldWrapper;
import com.gemserk.commons.artemis.render.RenderLayers;
import com.gemserk.commons.artemis.systems.RenderLayerSpriteBatchImpl;
import com.gemserk.commons.artemis.systems.RenderableSystem;
import com.gemserk.commons.artemis.systems.SpriteUpdateSystem;
import com.gemserk.commons.artemis.templates.EntityFactory;
import com.gemserk.commons.artemis.templates.EntityFactoryImpl;
import com.gemserk.commons.artemis.templates.EntityTemplate;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;
import com.gemserk.commons.gdx.camera.Libgdx2dCameraTransformImpl;
import com.gemserk.commons.gdx.games.SpatialImpl;
import com.gemserk.commons.gdx.time.TimeStepProvider;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.commons.reflection.InjectorImpl;
import com.gemserk.componentsengine.utils.ParametersWrapper;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.template.StaticSpriteEntityTemplate;

public class BackgroundSceneTemplate  {

	private ResourceManager<String> resourceManager;
	private EntityFactory entityFactory;
	private Injector injector;
	private TimeStepProvider timeStepProvider;

	public void apply(WorldWrapper worldWrapper) {

		// The injector is rebuilt on every apply call, and StaticSpriteEntityTemplate is later
		// resolved from it, so that template gets its dependencies from these two bindings.
		this.injector = new InjectorImpl();
		injector.bind("resourceManager", resourceManager);
		injector.bind("entityFactory", entityFactory);

		int screenWidth = Gdx.graphics.getWidth();
		int screenHeight = Gdx.graphics.getHeight();
		int centerX = screenWidth / 2;
		int centerY = screenHeight / 2;

		RenderLayers renderLayers = new RenderLayers();

		// Only this camera has its origin at the screen corner; the other two are centred on the
		// screen midpoint.
		Libgdx2dCamera secondBackgroundCamera = new Libgdx2dCameraTransformImpl(0, 0);
		Libgdx2dCamera backgroundCamera = new Libgdx2dCameraTransformImpl(centerX, centerY);
		Libgdx2dCamera thirdBackgroundCamera = new Libgdx2dCameraTransformImpl(centerX, centerY);

		// 300 / 10 is integer arithmetic and gives a zoom of exactly 30.
		secondBackgroundCamera.zoom(300 / 10);

		// Each layer draws the renderables whose layer value falls in its range, so the background
		// sprite created below with layer -99 lands in ThirdBackground (-100 to -10).
		renderLayers.add("Background", new RenderLayerSpriteBatchImpl(-1000, -500, backgroundCamera));
		renderLayers.add("SecondBackground", new RenderLayerSpriteBatchImpl(-500, -100, secondBackgroundCamera));
		renderLayers.add("ThirdBackground", new RenderLayerSpriteBatchImpl(-100, -10, thirdBackgroundCamera));

		worldWrapper.addRenderSystem(new SpriteUpdateSystem(timeStepProvider));
		worldWrapper.addRenderSystem(new RenderableSystem(renderLayers));

		// The world must be initialised after its systems are added and before any entity is
		// instantiated.
		worldWrapper.init();
		
		EntityTemplate staticSpriteEntityTemplate = injector.getInstance(StaticSpriteEntityTemplate.class);
		EntityFactory entityFactory = new EntityFactoryImpl(worldWrapper.getWorld());
		// The spatial spans the full screen width, starts 6% of the height below the bottom edge
		// and is 94% of the height tall; on an 800-pixel-high screen that is y = -48 and height
		// 752.
		entityFactory.instantiate(staticSpriteEntityTemplate, new ParametersWrapper() //
				.put("spriteId", "BACKGROUND_SPRITE") //
				.put("layer", -99) //
				.put("spatial", new SpatialImpl(0f, Gdx.graphics.getHeight() * -0.06f, Gdx.graphics.getWidth(), 
						Gdx.graphics.getHeight() * 0.94f, 0f)));
	
	}

	public void setResourceManager(ResourceManager<String> resourceManager) {
		this.resourceManager = resourceManager;
	}
	
	public void setTimeStepProvider(TimeStepProvider timeStepProvider) {
		this.timeStepProvider = timeStepProvider;
	}
}
