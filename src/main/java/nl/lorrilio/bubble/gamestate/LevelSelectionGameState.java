/*
 * Shows a horizontally paged grid of level buttons, six per row and eighteen per page, where the
 * player swipes between pages and picks a level to play. init builds the buttons and the back key
 * mapping, moves an orthographic camera to the page holding the requested level number, and makes
 * this object the input processor. Touch events pan the camera, and on release getPos snaps it to
 * a page center and current_page is recomputed; a dragged flag is set that the button handlers
 * read. The first release on a level that passes the hasPlayedLevel check selects and highlights
 * it, a second release on the same level starts play, and back returns to the main menu.
 */
package nl.lorrilio.bubble.gamestate;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.gemserk.animation4j.transitions.sync.Synchronizers;
import com.gemserk.commons.gdx.GameStateImpl;
import com.gemserk.commons.gdx.graphics.SpriteBatchUtils;
import com.gemserk.commons.gdx.gui.ButtonHandler;
import com.gemserk.commons.gdx.gui.Container;
import com.gemserk.commons.gdx.gui.Control;
import com.gemserk.commons.gdx.gui.GuiControls;
import com.gemserk.commons.gdx.gui.ImageButton;
import com.gemserk.componentsengine.input.InputDevicesMonitorImpl;
import com.gemserk.componentsengine.input.LibgdxInputMappingBuilder;
import com.gemserk.resources.ResourceManager;

import java.util.ArrayList;

import nl.lorrilio.bubble.Game;
import nl.lorrilio.bubble.level.Levels;
import nl.lorrilio.bubble.preference.PlayerProfile;

public class LevelSelectionGameState extends GameStateImpl implements InputProcessor {

	/**
	 * Buttons per page (three rows of six); also the divisor for page numbers and the page offset
	 * added in the button handler.
	 */
	static final int MAX_LEVEL_TO_DISPLAY = 18;

	Game game;

	SpriteBatch spriteBatch;
	Sprite backgroundSprite;
	ResourceManager<String> resourceManager;
	Integer selectedLevel;
	ArrayList<ImageButton> allLevelButtons;

	Container containerButton;
	Container containerText;
	private OrthographicCamera camera;
	InputDevicesMonitorImpl<String> inputDevicesMonitor;

	/**
	 * dragx is the screen x at touchDown, camx the camera x there, and cameraxold the camera x
	 * after the previous drag step; moveLeft records that the last drag moved the camera right,
	 * which makes getPos round up to the next page.
	 */
	float dragx = 0f;
	float camx = 0f;
	float cameraxold = 0f;
	boolean moveLeft;
	/**
	 * After init and each touchUp this holds camera x divided by screen width, so the first page
	 * is 0.
	 */
	int current_page = 1;
	boolean dragged = false;

	@Override
	public void init() {
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		this.camera = new OrthographicCamera(w, h);
		this.camera.translate(w * .5f, h * .5f, 0);
		selectedLevel = null;

		final PlayerProfile currentPlayerProfile = game.getGamePreferences().getCurrentPlayerProfile();
		spriteBatch = new SpriteBatch();

		containerButton = new Container();
		containerText = new Container();
		// fill the container with objects
		float defaultX = 0;
		float x = defaultX;
		float y = h * .92f;
		float widthButton = w * .1f;
		float heightButton = h * .15f;
		float offsets = 0;
		allLevelButtons = new ArrayList<ImageButton>();
		// A row starts every sixth level: y drops by 1.2 button heights and x resets to the page
		// offset, then each button steps x by 0.15 width. So i=0 sits at (0.15w, 0.74h), i=5 at
		// (0.9w, 0.74h), i=6 at (0.15w, 0.56h) and i=12 at y 0.38h; at i=18 y returns to 0.74h and
		// x jumps to 1.15w, one screen width on.
		for (int i = 0; i < Levels.levelsCount(); i++) {
			final int levelIndex = i;
			if (i % 6 == 0) {
				y -= heightButton * 1.2f;
				x = defaultX + offsets;
			}

			if (i > 0 && i % MAX_LEVEL_TO_DISPLAY == 0) {
				y = h * .92f - heightButton * 1.2f;
				x = x + w;
				offsets = w;
			}
			x = x + (w * 0.15f);

			// level screen
			Color colorLevel = new Color(1.0f, 1.0f, 1.0f, 0.5f);
			Sprite buttonSprite;
			boolean hasPlayedLevel = currentPlayerProfile.hasPlayedLevel(levelIndex + 1);
			// The first level always gets the open sprite; the others show LEVEL_LOCK until the
			// profile reports the level as played.
			if (!hasPlayedLevel && (levelIndex != 0)) {
				buttonSprite = this.resourceManager.getResourceValue("LEVEL_LOCK");
			} else {
				buttonSprite = this.resourceManager.getResourceValue("LEVEL");
			}

			// The id is the 1-based level number as text; the highlight loop parses it back to
			// find the selected button.
			ImageButton selectLevelButton = GuiControls.imageButton(buttonSprite).id("" + (levelIndex + 1))
					.color(colorLevel).size(widthButton, heightButton).position(x, y)
					.handler(new ButtonHandler() {
						@Override
						public void onReleased(Control control) {
							int myLevelIndex = levelIndex;
							// The captured index is shifted by current_page pages, and the result
							// is both the number checked against the profile and the one passed to
							// select. Example: button index 3 with current_page 0 stays 3 and
							// selects level 4.
							myLevelIndex = myLevelIndex + (current_page * MAX_LEVEL_TO_DISPLAY);
							// check to see if you can play level
							if (!currentPlayerProfile.hasPlayedLevel(myLevelIndex)) {
								return;
							}
							// A release that ends a swipe must not select anything.
							if (dragged) {
								return;
							}
							// A second release on the already selected level starts it; otherwise
							// the level becomes selected and every button is dimmed to half alpha
							// except the one whose id matches, which is drawn opaque.
							if (selectedLevel != null && myLevelIndex + 1 == selectedLevel) {
								play();
							} else {
								LevelSelectionGameState.this.select(myLevelIndex + 1);
								for (int i = 0; i < allLevelButtons.size(); i++) {
									ImageButton myimageButton = allLevelButtons.get(i);
									myimageButton.setColor(1.0f, 1.0f, 1.0f, 0.5f);
									if (myLevelIndex + 1 == Integer.parseInt(myimageButton.getId())) {
										myimageButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
									}
								}
							}
						}

					}).build();
			allLevelButtons.add(selectLevelButton);
			containerButton.add(selectLevelButton);
		}

		// On Android the hardware back key, watched through the monitor below, does this instead.
		if (Gdx.app.getType() != Application.ApplicationType.Android) {
			containerButton.add(GuiControls.textButton().text("Back").position(w * 0.98f, h * .05f).center(1f, 0.5f)
					.notOverColor(Color.WHITE).overColor(Color.GREEN).boundsOffset(30.f, 30.f)
					.handler(new ButtonHandler() {
						@Override
						public void onReleased(Control control) {
							LevelSelectionGameState.this.back();
						}
					}).build());

		}
		// Touches come here for paging; the back key reaches update through the monitor, which
		// maps BACK and ESCAPE to the name back.
		Gdx.input.setInputProcessor(this);
		this.inputDevicesMonitor = new InputDevicesMonitorImpl<String>();
		new LibgdxInputMappingBuilder<String>(inputDevicesMonitor, Gdx.input) {
			{
				monitorKeys("back", Input.Keys.BACK, Input.Keys.ESCAPE);
			}
		};

		// Page from the 1-based level number, rounded up above the first page: 20 gives 20/18=1
		// plus 1 for the remainder, page 2; 18 gives page 1; 5 gives page 0, which getPos clamps
		// to the first page just like page 1.
		Integer levelToPlay = this.getParameters().get("levelNumber", 1);
		current_page = levelToPlay / MAX_LEVEL_TO_DISPLAY;
		if (levelToPlay > MAX_LEVEL_TO_DISPLAY && levelToPlay % MAX_LEVEL_TO_DISPLAY != 0) {
			current_page++;
		}
		camera.position.x = getPos(Gdx.graphics.getWidth() * (current_page - 1), true);
		// The buttons' handlers take the 0-based page of the camera, as touchUp sets it.
		current_page = (int) (camera.position.x / Gdx.graphics.getWidth());
		this.camera.update();

	}

	private void back() {
		game.transition(game.getMainMenuScreen()).disposeCurrent().start();
	}

	private void play() {
		game.transition(game.getPlayGameScreen()).parameter("level", selectedLevel).disposeCurrent().start();

	}

	/**
	 * A new number is stored and logged only when it differs from the current one; numbers above
	 * the level count wrap to level 1.
	 */
	private void select(int levelNumber) {
		if ((selectedLevel == null) || (levelNumber != selectedLevel)) {
			selectedLevel = levelNumber;
			if (selectedLevel > Levels.levelsCount()) {
				selectedLevel = 1;
			}
			Gdx.app.log(this.getClass().getName(), "Level " + selectedLevel + " selected");
		}

	}

	@Override
	public void render() {
		// clear screen
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// render background scene
		game.getBackgroundGameScene().render();
		// render gui components
		spriteBatch.begin();
		containerButton.draw(spriteBatch);

		// draw the levels
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		float defaultX = 0;
		float x = defaultX;
		float y = h * .92f;
		float heightButton = h * .15f;
		float offsets = 0;
		BitmapFont fontToDraw = resourceManager.getResourceValue("BUTTON");
		fontToDraw.setColor(Color.WHITE);
		// Repeats the layout loop of init so each number is drawn over its button; a change to
		// either loop must be made in both.
		for (int i = 0; i < Levels.levelsCount(); i++) {
			if (i % 6 == 0) {
				y -= heightButton * 1.2f;
				x = defaultX + offsets;
			}

			if (i > 0 && i % MAX_LEVEL_TO_DISPLAY == 0) {
				y = h * .92f - heightButton * 1.2f;
				x = x + w;
				offsets = w;
			}
			x = x + (w * 0.15f);

			SpriteBatchUtils.drawCentered(spriteBatch, fontToDraw, "" + (i + 1), x, y);
		}

		spriteBatch.end();

		this.camera.update();
		// The projection set after end applies from the next begin, so drawing follows the camera
		// as it stood at the end of the previous frame.
		spriteBatch.setProjectionMatrix(this.camera.combined);
	}

	@Override
	public void update() {
		Synchronizers.synchronize(getDelta());

		containerButton.update();
		inputDevicesMonitor.update();
		// A released Back or Escape returns to the main menu.
		if (inputDevicesMonitor.getButton("back").isReleased()) {
			back();
		}

		game.getBackgroundGameScene().update(getDeltaInMs());
	}

	@Override
	public void resume() {
		super.show();
		// Enable the ads
		game.getAdmobViewHandler().showAds(true, false);
		// Keeps the Android back key inside the app so the monitor can report it.
		Gdx.input.setCatchBackKey(true);

	}

	@Override
	public void dispose() {
		// Only the batch is created here; the fonts and sprites come from the resource manager and
		// are not disposed.
		spriteBatch.dispose();
		spriteBatch = null;

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		dragx = screenX;
		// Reset here, not on touchUp: the buttons see the release after touchUp has run.
		dragged = false;

		cameraxold = camx = camera.position.x;
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Movement under 40 pixels from the touch-down point counts as a tap: no pan, and dragged
		// stays false.
		boolean start = (Math.abs(screenX - dragx) < 40.0f);
		if (start) {
			return false;
		}
		// Panning drops any selection; the list index assumes selectedLevel lies between 1 and the
		// button count.
		if (selectedLevel != null) {
			// deselect the selected level
			this.allLevelButtons.get(selectedLevel - 1).setColor(1.0f, 1.0f, 1.0f, 0.5f);
			selectedLevel = null;
		}
		// The camera moves against the finger: dragging 100 pixels left puts it 100 units right of
		// where the touch began.
		camera.position.x = camx - (screenX - dragx);
		if (cameraxold != camera.position.x) {
			if (cameraxold < camera.position.x) {
				moveLeft = true;
			} else {
				moveLeft = false;
			}
		}
		camera.update();
		cameraxold = camera.position.x;
		dragged = true;
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Snap to the page the drag headed for, then clamp to the last page, whose count is the
		// level count divided by 18 rounded up; 40 levels give 3 pages and a largest x of 2.5
		// widths.
		camera.position.x = getPos(camera.position.x, moveLeft);
		int pages = Levels.levelsCount() / MAX_LEVEL_TO_DISPLAY;
		if (Levels.levelsCount() % MAX_LEVEL_TO_DISPLAY != 0) {
			pages++;
		}
		if (camera.position.x > getPos(Gdx.graphics.getWidth() * (pages - 1), true)) {
			camera.position.x = getPos(Gdx.graphics.getWidth() * (pages - 1), true);
		}
		camera.update();
		current_page = (int) (camera.position.x / Gdx.graphics.getWidth());
		return false;
	}

	// snaps a camera x position to the center of a page
	private float getPos(float x, boolean left) {
		// Raises x to at least half a width, takes page k from (x + w/2)/w, floored or, when left
		// is true, ceiled, and returns that page's center w/2 + w(k-1). With w 800, x 1000 gives
		// 1.75, so 400 floored or 1200 ceiled; any x up to 400 gives 400. w/2 is integer division
		// of the int width.
		float f = (x < (Gdx.graphics.getWidth() / 2)) ? Gdx.graphics.getWidth() * .5f : x;
		float tmp = ((f + (Gdx.graphics.getWidth() / 2)) / Gdx.graphics.getWidth());
		double k = MathUtils.floor(tmp);
		if (left) {
			k = Math.ceil(tmp);
		}
		return (float) ((Gdx.graphics.getWidth() * .5f) + Gdx.graphics.getWidth() * (k - 1));
	}

}
