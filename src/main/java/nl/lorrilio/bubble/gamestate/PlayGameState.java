/*
 * Runs one level of the game as a screen. init reads the "level" parameter (1 when absent), resets
 * the GameData clock to 30000 and clears its game-over flag, and loads the level. It then builds
 * the HUD, a reset button and a finish dialog with next, retry and quit buttons, and lets
 * NormalModeSceneTemplate fill the Artemis world and the GUI container. update advances
 * animations, the background scene, the world, the GUI and input in that order, and render layers
 * background, world and GUI. The game and the resource manager must be set before init, which
 * reads both.
 */
package nl.lorrilio.bubble.gamestate;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.gemserk.animation4j.transitions.sync.Synchronizers;
import com.gemserk.commons.artemis.WorldWrapper;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.components.TimerComponent;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;
import com.gemserk.commons.gdx.GameStateImpl;
import com.gemserk.commons.gdx.GlobalTime;
import com.gemserk.commons.gdx.gui.ButtonHandler;
import com.gemserk.commons.gdx.gui.Container;
import com.gemserk.commons.gdx.gui.Control;
import com.gemserk.commons.gdx.gui.GuiControls;
import com.gemserk.commons.gdx.gui.Text;
import com.gemserk.commons.gdx.time.TimeStepProviderGameStateImpl;
import com.gemserk.componentsengine.input.InputDevicesMonitorImpl;
import com.gemserk.componentsengine.input.LibgdxInputMappingBuilder;
import com.gemserk.resources.Resource;
import com.gemserk.resources.ResourceManager;

import java.util.Date;

import nl.lorrilio.bubble.Colors;
import nl.lorrilio.bubble.Game;
import nl.lorrilio.bubble.gui.ResizeButtonHandler;
import nl.lorrilio.bubble.level.Level;
import nl.lorrilio.bubble.level.Levels;
import nl.lorrilio.bubble.scene.NormalModeSceneTemplate;

public class PlayGameState extends GameStateImpl {

	private Game game;

	/**
	 * Taken from GameData.instance(); init overwrites its time and game-over flag, so those two
	 * values never carry over from an earlier level.
	 */
	GameData gameData = GameData.instance();

	private ResourceManager<String> resourceManager;

	private InputDevicesMonitorImpl<String> inputDevicesMonitor;
	private WorldWrapper worldWrapper;
	private SpriteBatch spriteBatch;
	private Integer levelNumber;
	/**
	 * Null when Levels has no entry for levelNumber; see loadLevel.
	 */
	private Level level;

	/**
	 * Root of every GUI control here: the HUD labels, the reset button, the finish dialog, and
	 * whatever the scene template adds in apply.
	 */
	private Container guiContainer;
	// The dialog's, its buttons' and the reset button's textures, disposed with this state.
	private Texture dialogTexture, nextLevelTexture, retryTexture, quitTexture, resetTexture;

	@Override
	public void init() {
		int screenWidth = Gdx.graphics.getWidth();
		int screenHeight = Gdx.graphics.getHeight();

		gameData.setGameOver(false);
		// Remaining time in milliseconds; the script below counts it down and the HUD shows it as
		// the score, so 30000 gives 30 seconds of play.
		gameData.time = 30000L;

		levelNumber = getParameters().get("level", 1);
		// Needs levelNumber set on the line above and the resource manager already injected.
		level = loadLevel();

		spriteBatch = new SpriteBatch();
		inputDevicesMonitor = new InputDevicesMonitorImpl<String>();

		// The anonymous subclass's initializer maps the back, escape and menu keys to one logical
		// button, "menu", which update polls.
		new LibgdxInputMappingBuilder<String>(inputDevicesMonitor, Gdx.input) {
			{
				monitorKeys("menu", Keys.BACK, Keys.ESCAPE, Keys.MENU);
			}
		};

		guiContainer = new Container();

		Container container = new Container("GameFinishDialogWindow");
		container.setPosition(0f, -500f);

		dialogTexture = new Texture(Gdx.files.internal("data/images/white-board.png"));
		dialogTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		container.add(GuiControls.imageButton(new Sprite(dialogTexture)).id("ButtonQuit").position(screenWidth * 0.04f, -screenHeight * 0.09f)
				.center(0.5f, 0.5f).size(screenWidth * 0.8f, screenHeight * 0.9f).color(1f, 1f, 1f, 1f).build());

		guiContainer.add(container);

		nextLevelTexture = new Texture(Gdx.files.internal("data/images/btn_next_level.png"));
		nextLevelTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Each dialog button is 16% by 13% of the screen, e.g. 128 by 62.4 pixels on 800 by 480,
		// and its ResizeButtonHandler gets that same size.
		container.add(GuiControls.imageButton(new Sprite(nextLevelTexture)).id("ButtonNextLevel")
				.position(-screenWidth * 0.2f, -screenHeight * 0.07f).center(0.5f, 0.5f).size(screenWidth * 0.16f, screenHeight * 0.13f)
				.color(1f, 1f, 1f, 1f).handler(new ResizeButtonHandler(screenWidth * 0.16f, screenHeight * 0.13f) {
					@Override
					public void onReleased(Control control) {
						super.onReleased(control);
						// Starts the play screen for the following level; past the last level,
						// loadLevel there returns null.
						play(levelNumber + 1);

					}
				}).build());

		retryTexture = new Texture(Gdx.files.internal("data/images/btn_retry.png"));
		retryTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		container.add(GuiControls.imageButton(new Sprite(retryTexture)).id("ButtonTryAgain")
				.position(-screenWidth * 0.0048f, -screenHeight * 0.07f).center(0.5f, 0.5f)
				.size(screenWidth * 0.16f, screenHeight * 0.13f).color(1f, 1f, 1f, 1f)
				.handler(new ResizeButtonHandler(screenWidth * 0.16f, screenHeight * 0.13f) {
					@Override
					public void onReleased(Control control) {
						super.onReleased(control);
						// Replays the current level by restarting the play screen with the same
						// parameter.
						play(levelNumber);

					}
				}).build());
		quitTexture = new Texture(Gdx.files.internal("data/images/btn_quit.png"));
		quitTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		container.add(GuiControls.imageButton(new Sprite(quitTexture)).id("ButtonQuit").position(screenWidth * 0.18f, -screenHeight * 0.07f)
				.center(0.5f, 0.5f).size(screenWidth * 0.16f, screenHeight * 0.13f).color(1f, 1f, 1f, 1f)
				.handler(new ResizeButtonHandler(screenWidth * 0.16f, screenHeight * 0.13f) {
					@Override
					public void onReleased(Control control) {
						super.onReleased(control);
						mainMenu();

					}
				}).build());

		// Both fonts must be registered under these ids, or the fonts below receive whatever the
		// manager returns.
		BitmapFont font = resourceManager.getResourceValue("TEXT");
		BitmapFont scoreFont = resourceManager.getResourceValue("SCORE_TEXT");

		Text label = GuiControls.label("Level cleared!").id("gamefinishLabel").font(scoreFont).position(-screenWidth * 0.28f, screenHeight * 0.2f)
				.center(0, 0.5f).color(Colors.black).build();
		container.add(label);

		label = GuiControls.label("Score :").id("scoreLabel").font(scoreFont).position(-screenWidth * 0.28f, screenHeight * 0.1f).center(0, 0.5f)
				.color(Colors.black).build();
		container.add(label);

		label = GuiControls.label("Highscore :").id("highscoreLabel").font(scoreFont).position(-screenWidth * 0.28f, screenHeight * 0.04f)
				.color(Colors.black).center(0, 0.5f).build();
		container.add(label);

		// Shows e.g. "Level : 3/20" when Levels reports 20 levels.
		Text hudLabel = GuiControls.label("Level : " + levelNumber + "/" + Levels.levelsCount()).id("LevelLabel").font(font)
				.position(screenWidth * 0.02f, screenHeight * 0.95f).center(0.0f, 0.5f).build();
		guiContainer.add(hudLabel);

		hudLabel = GuiControls.label("Score : ").id("Score2Label").font(font).position(screenWidth * 0.4f, screenHeight * 0.95f).center(0.0f, 0.5f)
				.build();
		guiContainer.add(hudLabel);
		final Text score2Label = hudLabel;

		worldWrapper = new WorldWrapper(new World());

		// create scene
		NormalModeSceneTemplate normalModeSceneTemplate = new NormalModeSceneTemplate();
		normalModeSceneTemplate.setResourceManager(resourceManager);
		normalModeSceneTemplate.setTimeStepProvider(new TimeStepProviderGameStateImpl(this));
		normalModeSceneTemplate.setLevel(level);
		normalModeSceneTemplate.setLevelNumber(levelNumber);
		normalModeSceneTemplate.setGame(game);
		normalModeSceneTemplate.setGamePreferences(game.getGamePreferences());

		// Called after every setter above, so the template has the level, game and preferences
		// when it builds.
		normalModeSceneTemplate.apply(worldWrapper, guiContainer);

		// Both components go through getEntityBuilder(), and only the next statement calls
		// build().
		normalModeSceneTemplate.getEntityBuilder().component(new TimerComponent(new Date().getTime()));

		// script to update the score label and count down the remaining time
		normalModeSceneTemplate.getEntityBuilder().component(new ScriptComponent(new ScriptJavaImpl() {
			@Override
			public void update(World world, Entity e) {
				score2Label.setText("Score: " + gameData.time);
				// Counts down only while time is positive and the game is not over, so the score
				// freezes at game over; a frame starting with 10 ms left can push it slightly
				// below zero.
				if (gameData.time > 0 && !GameData.instance().gameOver)
					gameData.time -= (GlobalTime.getDelta() * 1000);
			}
		})).build();

		resetTexture = new Texture(Gdx.files.internal("data/images/reset.png"));
		resetTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		Sprite resetSprite = new Sprite(resetTexture);
		// Square, because both sides use 3% of the screen width.
		guiContainer.add(GuiControls.imageButton(resetSprite).id("222").position(screenWidth * 0.8f, screenHeight * 0.95f).center(0.5f, 0.5f)
				.size(screenWidth * 0.03f, screenWidth * 0.03f).color(1f, 1f, 1f, 1f).handler(new ButtonHandler() {

					@Override
					public void onReleased(Control control) {
						super.onReleased(control);
						play(levelNumber);
					}
				}).build());

		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
	}

	/**
	 * Returns null without touching the resource manager when Levels has no such level number;
	 * otherwise returns the level stored under Levels.levelId.
	 */
	Level loadLevel() {
		Level tempLevel = null;
		if (Levels.hasLevel(levelNumber)) {
			Resource<Level> levelResource = resourceManager.get(Levels.levelId(levelNumber));
			tempLevel = levelResource.get();
		}
		return tempLevel;
	}

	private void mainMenu() {
		// disposeCurrent(true) has the transition dispose this screen, whereas play restarts it.
		game.transition(game.getLevelSelectionGameScreen()).parameter("levelNumber", levelNumber).disposeCurrent(true).start();
	}

	private void play(Integer level) {
		// Uses restartScreen because the target is the play screen again, now with a new "level"
		// parameter.
		game.transition(game.getPlayGameScreen()).parameter("level", level).restartScreen().start();
	}

	@Override
	public void pause() {
		// Lets the system handle the back key while paused; resume catches it again so it reaches
		// the "menu" mapping.
		Gdx.input.setCatchBackKey(false);
	}
	@Override
	public void resume() {
		Gdx.input.setCatchBackKey(true);
		game.getAdmobViewHandler().showAds(false,false);
	}

	@Override
	public void render() {
		// Later draws cover earlier ones, so the GUI lies over the world and the world over the
		// background.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.getBackgroundGameScene().render();
		worldWrapper.render();
		spriteBatch.begin();
		guiContainer.draw(spriteBatch);
		spriteBatch.end();
	}

	@Override
	public void update() {
		// Animations are synchronized with the delta from getDelta(), while the background and
		// world take milliseconds.
		Synchronizers.synchronize(getDelta());
		game.getBackgroundGameScene().update(getDeltaInMs());
		worldWrapper.update(getDeltaInMs());
		guiContainer.update();
		// Polled before the check below, so a release shows up in the same frame.
		inputDevicesMonitor.update();

		if (inputDevicesMonitor.getButton("menu").isReleased()) {
			mainMenu();
		}
	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
		worldWrapper.dispose();
		// Releases every texture created in init; sprites built on them must not be drawn
		// afterwards.
		for (Texture t : new Texture[] { dialogTexture, nextLevelTexture, retryTexture, quitTexture, resetTexture })
			t.dispose();
	}

	/**
	 * init creates its own SpriteBatch, replacing any batch set here before it.
	 */
	public void setSpriteBatch(SpriteBatch spriteBatch) {
		this.spriteBatch = spriteBatch;
	}

	public SpriteBatch getSpriteBatch() {
		return spriteBatch;
	}

	/**
	 * Must be called before init, which reads fonts and levels from it and hands it to the scene
	 * template.
	 */
	public void setResourceManager(ResourceManager<String> resourceManager) {
		this.resourceManager = resourceManager;
	}
}
