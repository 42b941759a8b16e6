/*
 * Loading screen that shows a splash image, a logo, a progress bar and a percentage while queued
 * tasks load every resource registered with the game's resource manager, then moves to the main
 * menu. init takes its font and sprites from the injected resource manager, so those must be
 * usable before the queue runs, and game must already be set. The queue holds a zero-time
 * simulated step, one load task per registered resource in list order, and a final task that
 * starts the transition. render reads the queue's progress every frame.
 */
package nl.lorrilio.bubble.gamestate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.gemserk.animation4j.transitions.sync.Synchronizers;
import com.gemserk.commons.gdx.gamestates.LoadingGameState;
import com.gemserk.commons.gdx.graphics.SpriteBatchUtils;
import com.gemserk.commons.gdx.graphics.SpriteUtils;
import com.gemserk.commons.gdx.gui.Container;
import com.gemserk.resources.CustomResourceManager;
import com.gemserk.resources.Resource;
import com.gemserk.resources.ResourceManager;
import com.gemserk.resources.progress.TaskQueue;
import com.gemserk.resources.progress.tasks.SimulateLoadingTimeRunnable;

import java.util.ArrayList;

import nl.lorrilio.bubble.Game;

public class SplashGameState extends LoadingGameState {
	private Game game;

	private SpriteBatch spriteBatch;
	private ResourceManager<String> resourceManager;

	private Container guiContainer;

	private Sprite splashscreen;
	private Sprite loadingBarFull;
	private Sprite loadingBarEmpty;
	private Sprite gameLogo;

	private BitmapFont font;


	public SpriteBatch getSpriteBatch() {
		return spriteBatch;
	}

	public void setSpriteBatch(SpriteBatch spriteBatch) {
		this.spriteBatch = spriteBatch;
	}

	public void setResourceManager(ResourceManager<String> resourceManager) {
		this.resourceManager = resourceManager;
	}

	@Override
	public void init() {
		super.init();

		int screenWidth = Gdx.graphics.getWidth();
		int screenHeight = Gdx.graphics.getHeight();
		int screenCenterX = screenWidth / 2;
		int screenCenterY = screenHeight / 2;

		guiContainer = new Container();

		spriteBatch = new SpriteBatch();

		font = resourceManager.getResourceValue("TEXT");
		font.setColor(1, 1, 0, 1);

		splashscreen = resourceManager.getResourceValue("SPLASHSCREEN_SPRITE");
		loadingBarEmpty = resourceManager.getResourceValue("LOADINGBAR_EMPTY_SPRITE");
		loadingBarFull = resourceManager.getResourceValue("LOADINGBAR_FULL_SPRITE");

		gameLogo = resourceManager.getResourceValue("INTRO_SPRITE");

		// Logo scaled to 80% of the screen width and centred on the screen.
		SpriteUtils.resize(gameLogo, screenWidth * 0.8f);
		SpriteUtils.centerOn(gameLogo, screenCenterX, screenCenterY);

		TaskQueue taskQueue = super.getTaskQueue();

		taskQueue.add(new SimulateLoadingTimeRunnable(0));
		
		// This local shadows the field, so the load tasks use the game's manager rather than the
		// injected one.
		CustomResourceManager<String> resourceManager = game.getResourceManager();
		ArrayList<String> registeredResources = resourceManager.getRegisteredResources();

		for (int i = 0; i < registeredResources.size(); i++) {
			// A fresh final per iteration, so each task loads its own resource id.
			final String resourceId = registeredResources.get(i);
			taskQueue.add(new Runnable() {
				@Override
				public void run() {
					Resource<Object> r = resourceManager.get(resourceId);
					r.load();
				}
			}, "Loading - " + resourceId);
		}

		// Added after every load task, so in queue order the menu transition comes last.
		taskQueue.add(new Runnable() {
			@Override
			public void run() {
				mainMenu();
			}
		});

	}

	private void mainMenu() {
		game.transition(game.getMainMenuScreen()).leaveTime(1500).disposeCurrent().start();
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();

		// Percentage from 0 to 100; the label truncates it, so 57.8 shows as "Loading : 57%".
		float progress = getTaskQueue().getProgress().getPercentage();
		DrawLoading(spriteBatch, progress);

		gameLogo.draw(spriteBatch);

		String text = "Loading : " + (int) progress + "%";
		SpriteBatchUtils.drawMultilineTextCentered(spriteBatch, font, text, Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 0.05f);

		spriteBatch.end();
		super.render();
	}
	/**
	 * Expects a batch that is already begun. The empty bar is centred at half the width and 5% of
	 * the height and spans half the screen. The full bar uses the TextureRegion overload: its left
	 * edge sits at a quarter of the width, and its unscaled width is progress/100 of a quarter
	 * width, e.g. 100 pixels at 50% on an 800-pixel screen, before a 1.6 horizontal scale.
	 */
	public void DrawLoading(SpriteBatch spriteBatch, float progress) {
		// Draw the background image
		SpriteBatchUtils.drawCentered(spriteBatch, splashscreen, Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0);

		// Draw the empty loading bar
		SpriteBatchUtils.drawCentered(spriteBatch, loadingBarEmpty, Gdx.graphics.getWidth() / 2, 0.05f * Gdx.graphics.getHeight(), 0.5f * Gdx.graphics.getWidth(),
				0.1f * Gdx.graphics.getHeight(), 0);

		// Draw the full loading bar using the progress to set the amount visible
		spriteBatch.draw(loadingBarFull, Gdx.graphics.getWidth() / 2 - (Gdx.graphics.getWidth() * 0.5f / 2), 0, 0.1f * (-Gdx.graphics.getWidth() * 0.5f / 2), 0,
				progress / 100 * (Gdx.graphics.getWidth() * 0.5f / 2), 0.1f * Gdx.graphics.getHeight(), 1.6f, 1, 0);
	}
	@Override
	public void update() {
		Synchronizers.synchronize(getDelta());
		guiContainer.update();
	}
	@Override
	public void resume() {
		// On resume the parent's show runs again, showAds gets (false, false) and the system gets
		// the back key.
		super.show();
		game.getAdmobViewHandler().showAds(false,false);
		Gdx.input.setCatchBackKey(false);
	}

	@Override
	public void dispose() {
		// Clears the global input processor as well as this screen's batch.
		Gdx.input.setInputProcessor(null);
		spriteBatch.dispose();
		spriteBatch = null;
	}

	public void setGame(Game game) {
		this.game = game;
	}

}
