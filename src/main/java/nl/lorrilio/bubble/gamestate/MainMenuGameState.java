/*
 * Builds the main menu: a title label, a play button that moves to level selection, and a
 * highscore button that calls the action resolver when one is present. init needs the resource
 * manager set beforehand, because it fetches the TITLE font and the PLAY and HIGHSCORE sprites
 * from it. Each update advances animations, the GUI, the shared background scene and the keyboard
 * monitor, where a released Enter or Space also opens level selection. render draws the background
 * scene first and the GUI over it.
 */
package nl.lorrilio.bubble.gamestate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.gemserk.animation4j.transitions.sync.Synchronizers;
import com.gemserk.commons.gdx.GameStateImpl;
import com.gemserk.commons.gdx.gui.Container;
import com.gemserk.commons.gdx.gui.Control;
import com.gemserk.commons.gdx.gui.GuiControls;
import com.gemserk.componentsengine.input.InputDevicesMonitorImpl;
import com.gemserk.componentsengine.input.LibgdxInputMappingBuilder;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.Game;
import nl.lorrilio.bubble.gui.ResizeButtonHandler;

/**
 * Main menu screen with the title, a play button and a highscore button.
 */
public class MainMenuGameState extends GameStateImpl {

	private Game game;
	private ResourceManager<String> resourceManager;
	private Container guiContainer;
	private SpriteBatch spriteBatch;
	private InputDevicesMonitorImpl<String> inputDevicesMonitor;

	public void setResourceManager(ResourceManager<String> resourceManager) {
		this.resourceManager = resourceManager;
	}

	@Override
	public void init() {
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();
		this.spriteBatch = new SpriteBatch();
		this.guiContainer = new Container();

		BitmapFont titleFont = this.resourceManager.getResourceValue("TITLE");
		this.guiContainer.add(GuiControls.label("Bubble").position(w * .5f, h * .7f).center(0.5f, 0.5f).font(titleFont)
				.color(Color.WHITE).build());

		Sprite buttonSprite = this.resourceManager.getResourceValue("PLAY");
		// Both image buttons are 0.2 of the screen in each dimension, centred at 0.4 and 0.65 of
		// the width, and their handlers receive that same size.
		this.guiContainer.add(GuiControls.imageButton(buttonSprite).id("ButtonNextLevel")
				.position(w * .4f, h * .5f).center(0.5f, 0.5f).size(w * .2f, h * .2f).color(1.0f, 1.0f, 1.0f, 1.0f)
				.handler(new ResizeButtonHandler(w * .2f,h * .2f) {
					@Override
					public void onReleased(Control control) {
						super.onReleased(control);
						MainMenuGameState.this.startLevelSelection();
					}
				}).build());


		buttonSprite = this.resourceManager.getResourceValue("HIGHSCORE");
		this.guiContainer.add(GuiControls.imageButton(buttonSprite).id("ButtonHighscore")
				.position(w * .65f, h * .5f).center(0.5f, 0.5f).size(w * .2f, h * .2f).color(1.0f, 1.0f, 1.0f, 1.0f)
				.handler(new ResizeButtonHandler(w * .2f,h * .2f) {
					@Override
					public void onReleased(Control control) {
						super.onReleased(control);
						// Without an action resolver the highscore button does nothing beyond its
						// base handler.
						if (game.getActionResolver() != null) {
							game.getActionResolver().showScoreloop();
						}
					}
				}).build());

		this.inputDevicesMonitor = new InputDevicesMonitorImpl<String>();
		new LibgdxInputMappingBuilder<String>(inputDevicesMonitor, Gdx.input) {
			{
				monitorKeys("play", Input.Keys.ENTER, Input.Keys.SPACE);
			}
		};

	}

	private void startLevelSelection() {
		// Reached from the play button and from a released Enter or Space key.
		game.transition(game.getLevelSelectionGameScreen()).disposeCurrent(true).start();

	}

	@Override
	public void render() {
		// clear screen
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// render background scene
		game.getBackgroundGameScene().render();

		// render gui components
		this.spriteBatch.begin();
		this.guiContainer.draw(this.spriteBatch);
		this.spriteBatch.end();
	}

	@Override
	public void update() {
		Synchronizers.synchronize(getDelta());
		this.guiContainer.update();
		game.getBackgroundGameScene().update(getDeltaInMs());

		this.inputDevicesMonitor.update();
		if (this.inputDevicesMonitor.getButton("play").isReleased()) {
			startLevelSelection();
		}
	}

	@Override
	public void resume() {
		super.show();
		// Enable the ads
		game.getAdmobViewHandler().showAds(true, false);
		// Unlike level selection, this screen leaves the back key to the system.
		Gdx.input.setCatchBackKey(false);

	}

	@Override
	public void dispose() {
		// Frees only the batch; the font and sprites belong to the resource manager.
		this.spriteBatch.dispose();
	}
}
