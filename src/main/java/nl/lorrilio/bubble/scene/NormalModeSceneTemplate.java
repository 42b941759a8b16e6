/*
 * Builds the gameplay scene for one level. It creates a Box2D world, four render layers, an
 * injector holding the shared services, and the update and render systems. It then adds a camera
 * entity, the level's entities, a bubble controller, an event-script entity, the game-mode script
 * and a particle spawner. The event script reacts to game over, level failure and bomb explosions;
 * the two ending events share the show flag, and levelFailed chooses the dialog content. Level,
 * levelNumber, game, gamePreferences, resourceManager and timeStepProvider must be set before
 * apply or before these events fire.
 */
package nl.lorrilio.bubble.scene;

import com.artemis.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.gemserk.animation4j.interpolator.function.InterpolationFunctions;
import com.gemserk.animation4j.transitions.Transitions;
import com.gemserk.animation4j.transitions.sync.Synchronizers;
import com.gemserk.commons.artemis.EntityBuilder;
import com.gemserk.commons.artemis.WorldWrapper;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.components.SpatialComponent;
import com.gemserk.commons.artemis.components.TagComponent;
import com.gemserk.commons.artemis.events.Event;
import com.gemserk.commons.artemis.events.EventManager;
import com.gemserk.commons.artemis.events.EventManagerImpl;
import com.gemserk.commons.artemis.events.reflection.Handles;
import com.gemserk.commons.artemis.render.RenderLayers;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;
import com.gemserk.commons.artemis.systems.AliveSystem;
import com.gemserk.commons.artemis.systems.EventManagerWorldSystem;
import com.gemserk.commons.artemis.systems.ParticleEmitterSystem;
import com.gemserk.commons.artemis.systems.PhysicsSystem;
import com.gemserk.commons.artemis.systems.ReflectionRegistratorEventSystem;
import com.gemserk.commons.artemis.systems.RenderLayerSpriteBatchImpl;
import com.gemserk.commons.artemis.systems.RenderableSystem;
import com.gemserk.commons.artemis.systems.ScriptSystem;
import com.gemserk.commons.artemis.systems.SoundSpawnerSystem;
import com.gemserk.commons.artemis.systems.SpriteUpdateSystem;
import com.gemserk.commons.artemis.systems.TagSystem;
import com.gemserk.commons.artemis.templates.EntityFactory;
import com.gemserk.commons.artemis.templates.EntityFactoryImpl;
import com.gemserk.commons.artemis.templates.EntityTemplate;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.box2d.BodyBuilder;
import com.gemserk.commons.gdx.camera.Camera;
import com.gemserk.commons.gdx.camera.CameraImpl;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;
import com.gemserk.commons.gdx.camera.Libgdx2dCameraTransformImpl;
import com.gemserk.commons.gdx.graphics.Mesh2dBuilder;
import com.gemserk.commons.gdx.gui.Container;
import com.gemserk.commons.gdx.gui.Control;
import com.gemserk.commons.gdx.gui.ImageButton;
import com.gemserk.commons.gdx.gui.Text;
import com.gemserk.commons.gdx.gui.animation4j.converters.ControlPositionConverter;
import com.gemserk.commons.gdx.time.TimeStepProvider;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.commons.reflection.InjectorImpl;
import com.gemserk.componentsengine.utils.ParametersWrapper;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.Game;
import nl.lorrilio.bubble.component.Components;
import nl.lorrilio.bubble.component.ExplosionComponent;
import nl.lorrilio.bubble.gamestate.GameData;
import nl.lorrilio.bubble.gamestate.LevelLoader;
import nl.lorrilio.bubble.level.Level;
import nl.lorrilio.bubble.level.Levels;
import nl.lorrilio.bubble.preference.GamePreferences;
import nl.lorrilio.bubble.preference.PlayerProfile;
import nl.lorrilio.bubble.script.GameModeNormalScript;
import nl.lorrilio.bubble.system.Box2dRenderSystem;
import nl.lorrilio.bubble.system.RenderLayerShapeImpl;
import nl.lorrilio.bubble.template.CameraTemplate;
import nl.lorrilio.bubble.template.EntityTemplates;
import nl.victoria.inc.commons.gdx.box2d.CustomJointBuilder;

public class NormalModeSceneTemplate {

	/**
	 * Set by whichever of the GAMEOVER or LEVEL_FAILED handlers runs first, so later ending events
	 * do not open the dialog again; nothing in this class clears it.
	 */
	boolean show = false;
	/**
	 * Read by showGameFinishDialogWindow to choose between the failed and the cleared or completed
	 * layouts.
	 */
	boolean levelFailed = false;
	private Injector injector;

	private ResourceManager<String> resourceManager;
	/**
	 * apply uses a local factory with the same name, so this field only holds what
	 * setEntityFactory stored.
	 */
	private EntityFactory entityFactory;
	private TimeStepProvider timeStepProvider;
	private EntityBuilder entityBuilder;

	/**
	 * Replaced with a new World on each apply call, so any value given to setPhysicsWorld
	 * beforehand is overwritten.
	 */
	private World physicsWorld;

	private Level level;

	private GamePreferences gamePreferences;
	private Game game;
	private Integer levelNumber;

	public GamePreferences getGamePreferences() {
		return gamePreferences;
	}

	public void setGamePreferences(GamePreferences gamePreferences) {
		this.gamePreferences = gamePreferences;
	}

	public void apply(WorldWrapper worldWrapper, final Container container) {

		int screenWidth = Gdx.graphics.getWidth();

		RenderLayers renderLayers = new RenderLayers();

		// Gravity pulls 10 units per second squared down the y axis, and the false flag turns off
		// body sleeping.
		physicsWorld = new World(new Vector2(0f, -10f), false);

		Libgdx2dCamera worldCamera = new Libgdx2dCameraTransformImpl();
		Libgdx2dCamera textCamera = new Libgdx2dCameraTransformImpl();
		Libgdx2dCamera imageCamera = new Libgdx2dCameraTransformImpl();

		// The zoom maps world units to pixels relative to a 480-pixel-wide screen, in integer
		// arithmetic: 480 gives 30, and 800 gives 30 * 800 / 480 = 50.
		worldCamera.zoom(30 * screenWidth / 480);
		imageCamera.zoom(30 * screenWidth / 480);

		// StaticObstacles draws shapes rather than sprites, and shares the world camera with
		// World; Text and image have their own cameras, so they do not move with the world view.
		renderLayers.add("StaticObstacles", new RenderLayerShapeImpl(-10, 10, worldCamera));
		renderLayers.add("World", new RenderLayerSpriteBatchImpl(11, 199, worldCamera));
		renderLayers.add("Text", new RenderLayerSpriteBatchImpl(200, 300, textCamera));
		renderLayers.add("image", new RenderLayerSpriteBatchImpl(400, 500, imageCamera));

		EventManager eventManager = new EventManagerImpl();
		EntityFactory entityFactory = new EntityFactoryImpl(worldWrapper.getWorld());
		entityBuilder = new EntityBuilder(worldWrapper.getWorld());
		BodyBuilder bodyBuilder = new BodyBuilder(physicsWorld);

		// These named bindings are what ScriptSystem, the event systems, EntityTemplates and
		// GameModeNormalScript receive when they are created through the injector.
		injector = new InjectorImpl();
		injector.bind("resourceManager", resourceManager);
		injector.bind("bodyBuilder", bodyBuilder);
		injector.bind("eventManager", eventManager);
		injector.bind("entityFactory", entityFactory);
		injector.bind("guiContainer", container);
		injector.bind("entityBuilder", entityBuilder);
		injector.bind("camera", worldCamera);
		injector.bind("worldWrapper", worldWrapper);
		injector.bind("physicsWorld", physicsWorld);
		injector.bind("mesh2dBuilder", new Mesh2dBuilder());
		injector.bind("jointBuilder", new CustomJointBuilder(physicsWorld));

		// Update systems run in the order added, so physics steps first, then tags are registered,
		// then scripts and event dispatch run.
		worldWrapper.addUpdateSystem(new PhysicsSystem(physicsWorld));
		worldWrapper.addUpdateSystem(new TagSystem());
		worldWrapper.addUpdateSystem(injector.getInstance(ScriptSystem.class));
		worldWrapper.addUpdateSystem(injector.getInstance(EventManagerWorldSystem.class));
		worldWrapper.addUpdateSystem(new ReflectionRegistratorEventSystem(eventManager));
		worldWrapper.addUpdateSystem(injector.getInstance(SoundSpawnerSystem.class));
		worldWrapper.addUpdateSystem(new AliveSystem());
		worldWrapper.addUpdateSystem(new ParticleEmitterSystem());

		worldWrapper.addRenderSystem(new SpriteUpdateSystem(timeStepProvider));
		worldWrapper.addRenderSystem(new RenderableSystem(renderLayers));
		worldWrapper.addRenderSystem(new Box2dRenderSystem(worldCamera, physicsWorld));

		// Must follow all system registration and precede every instantiate call below.
		worldWrapper.init();

		EntityTemplate cameraTemplate = new CameraTemplate();
		Camera worldCameraData = new CameraImpl(0, 0, 1920, 0);
		entityFactory.instantiate(cameraTemplate, new ParametersWrapper().put("libgdxCamera", worldCamera).put("camera", worldCameraData));

		EntityTemplates entityTemplates = new EntityTemplates(injector);

		// Creates the level's entities in the same physics world and with the same camera as the
		// rest of the scene.
		LevelLoader levelLoader = new LevelLoader(entityTemplates, entityFactory, physicsWorld, worldCamera, false);
		levelLoader.loadLevel(level);

		entityFactory.instantiate(entityTemplates.bubbleControllerTemplate);

		// The @Handles methods of this script receive events by their id; the script lives on its
		// own entity so it exists for the whole scene.
		entityBuilder.component(new ScriptComponent(new ScriptJavaImpl() {

			@Handles(ids = "GAMEOVER")
			public void gameOver(Event event) {

				if (!show) {
					
					show = true;

					PlayerProfile playerProfile = gamePreferences.getCurrentPlayerProfile();

					// Stores a level record built from 0 and the elapsed GameData time under this
					// level number, then saves the updated profile through the preferences.
					playerProfile.setLevelInformationForLevel(levelNumber, new PlayerProfile.LevelInformation(0, GameData.instance().time));
					getGamePreferences().updatePlayerProfile(playerProfile);

					// The score is only submitted when an action resolver exists; the time is cast
					// to int, so 42.7 becomes 42.
					if (game.getActionResolver() != null)
						game.getActionResolver().submitScore(levelNumber, (int) GameData.instance().time);

					// Cleared so the dialog shows the cleared or completed layout.
					levelFailed = false;

					showGameFinishDialogWindow(container);
					
				}
			}

			@Handles(ids = "LEVEL_FAILED")
			public void levelFailed(Event event) {

				if (!show) {

					show = true;
					levelFailed = true;

					showGameFinishDialogWindow(container);
				}
			}

			@Handles(ids = "BOMB_EXPLOSION")
			public void bombExplode(Event event) {

				// The event source is expected to be the bomb entity, and its current position is
				// the blast centre.
				Entity bomb = (Entity) event.getSource();
				final SpatialComponent spatialComponentBomb = Components.getSpatialComponent(bomb);
				final Vector2 bombPosition = spatialComponentBomb.getPosition();

				// Box2D calls this for each fixture whose bounding box overlaps the query box;
				// returning true keeps the query going for the remaining fixtures.
				QueryCallback callback = new QueryCallback() {
					@Override
					public boolean reportFixture(Fixture fixture) {
						Entity hitEntity = (Entity) fixture.getBody().getUserData();
						TagComponent tc = hitEntity.getComponent(TagComponent.class);

						// Tags are matched by suffix: wheels, fireballs and spiked balls are
						// pushed away, skulls are only flagged as exploded, and every other tag is
						// ignored.
						if (tc.getTag().endsWith("WHEEL") || tc.getTag().endsWith("FIREBALL") || tc.getTag().endsWith("SPIKED_BALL")) {

							PhysicsComponent pc = hitEntity.getComponent(PhysicsComponent.class);
							Body body = pc.getBody();

							Vector2 tmp = body.getPosition();
							double diffX = (tmp.x - bombPosition.x);
							double diffY = (tmp.y - bombPosition.y);

							// The push direction is the unit vector from the bomb to the body,
							// scaled by 7; a body 3 units right and 4 up gives distance 5 and
							// impulse (4.2, 5.6).
							double distance = Math.sqrt(diffX * diffX + diffY * diffY);
							float impulseDirX = (float) (diffX / distance);
							float impulseDirY = (float) (diffY / distance);

							float power = 7;
							Vector2 linearImpulse = new Vector2(impulseDirX * power, impulseDirY * power);
							// The impulse is applied at the centre of mass, so it adds no spin,
							// and the true flag wakes the body.
							body.applyLinearImpulse(linearImpulse, body.getWorldCenter(), true);
						} else if (tc.getTag().endsWith("SKULL")){
							ExplosionComponent ec = Components.getExplosionComponent(hitEntity);
							ec.exploded = true;
						}

						return true;
					}
				};

				// Queries a square with a half-width of 2.0001 around the bomb; the match uses
				// fixture bounding boxes with no circular distance check, so corner bodies
				// slightly farther than 2 units can also be hit.
				physicsWorld.QueryAABB(callback, spatialComponentBomb.getPosition().x - 2.0001f,
						spatialComponentBomb.getPosition().y - 2.0001f, spatialComponentBomb.getPosition().x + 2.0001f,
						spatialComponentBomb.getPosition().y + 2.0001f);
			}

		})).build();

		// GameModeNormalScript is created through the injector so it receives the scene's bound
		// services.
		entityFactory.instantiate(new EntityTemplateImpl() {
			@Override
			public void apply(Entity entity) {
				entity.addComponent(new ScriptComponent(injector.getInstance(GameModeNormalScript.class)));
			}
		});

		entityFactory.instantiate(entityTemplates.particleEmitterSpawnerTemplate);

	}

	/**
	 * Shows ads, marks GameData as game over, fills the dialog labels by control id, then slides
	 * the dialog from below the screen to its centre.
	 */
	public void showGameFinishDialogWindow(final Container container) {

		game.getAdmobViewHandler().showAds(false, true);

		GameData.instance().setGameOver(true);

		Control dialogWindow = container.findControl("GameFinishDialogWindow");

		final Text gamefinishLabelControl = (Text) container.findControl("gamefinishLabel");
		final Text scoreLabelControl = (Text) container.findControl("scoreLabel");
		final Text highscoreLabelControl = (Text) container.findControl("highscoreLabel");

		// A null result means the profile has no record for this level yet, so the highscore label
		// shows no value.
		PlayerProfile.LevelInformation levelInfo = getGamePreferences().getCurrentPlayerProfile().getLevelInformation(levelNumber);

		if (levelInfo == null)
			highscoreLabelControl.setText("Highscore : ");
		else
			highscoreLabelControl.setText("Highscore : " + levelInfo.score);

		ImageButton buttonNextLevel = (ImageButton) container.findControl("ButtonNextLevel");

		// Three layouts: failed hides Next and moves and scales the score label without changing
		// its text; the last level hides Next with a completion title; any other level shows Next.
		if (levelFailed) {
			buttonNextLevel.setVisible(false);
			gamefinishLabelControl.setText("Level failed!");
			scoreLabelControl.setScale(0.95f);
			scoreLabelControl.setPosition(-Gdx.graphics.getWidth() * 0.28f, Gdx.graphics.getHeight() * 0.1f);
		} else {

			// Integer is unboxed for this comparison, so when levelsCount returns 20, level 20 is
			// the completed case.
			if (levelNumber == Levels.levelsCount()) {
				buttonNextLevel.setVisible(false);
				gamefinishLabelControl.setText("Game completed!!");

				scoreLabelControl.setText("Score : " + GameData.instance().time);
			} else {
				buttonNextLevel.setVisible(true);
				scoreLabelControl.setText("Score : " + GameData.instance().time);
				gamefinishLabelControl.setText("Level cleared!");
			}
		}

		// Animates the dialog's position with ease-in on both axes over 0.85 seconds; on a 480 by
		// 800 screen it moves from (240, -400) to (240, 400).
		Synchronizers.transition(Transitions.transition(dialogWindow, new ControlPositionConverter())//
				.start(Gdx.graphics.getWidth() * 0.5f, -Gdx.graphics.getHeight() * 0.5f)//
				.end(0.85f, Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 0.5f)//
				.functions(InterpolationFunctions.easeIn(), InterpolationFunctions.easeIn())//
				.build());
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public TimeStepProvider getTimeStepProvider() {
		return timeStepProvider;
	}

	public void setTimeStepProvider(TimeStepProvider timeStepProvider) {
		this.timeStepProvider = timeStepProvider;
	}

	public ResourceManager<String> getResourceManager() {
		return resourceManager;
	}

	public void setResourceManager(ResourceManager<String> resourceManager) {
		this.resourceManager = resourceManager;
	}

	public EntityFactory getEntityFactory() {
		return entityFactory;
	}

	public void setEntityFactory(EntityFactory entityFactory) {
		this.entityFactory = entityFactory;
	}

	public EntityBuilder getEntityBuilder() {
		return entityBuilder;
	}

	public void setEntityBuilder(EntityBuilder entityBuilder) {
		this.entityBuilder = entityBuilder;
	}

	public World getPhysicsWorld() {
		return physicsWorld;
	}

	public void setPhysicsWorld(World physicsWorld) {
		this.physicsWorld = physicsWorld;
	}

	public Integer getLevelNumber() {
		return levelNumber;
	}

	/**
	 * The number is used as the key for the profile's level record, for score submission and for
	 * the last-level check.
	 */
	public void setLevelNumber(Integer levelNumber) {
		this.levelNumber = levelNumber;
	}

	/**
	 * The game provides the action resolver used to submit scores and the ad handler used when the
	 * dialog opens.
	 */
	public void setGame(Game game) {
		this.game = game;
		
	}

}
