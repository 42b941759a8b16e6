/*
 * Owns the shared services and the four game states, and switches between the states at the start
 * of a frame. create() declares the resources, has an injector build the states with this object
 * and the resource manager, builds the background scene and queues the splash state. Each render
 * counts down the pending Transition, switches when it runs out, then updates and draws the
 * current state. initializedScreens holds the states that have run init and not yet dispose, so
 * init and dispose each run once per life of a state.
 */
package nl.lorrilio.bubble;

import com.artemis.World;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.gemserk.commons.artemis.WorldWrapper;
import com.gemserk.commons.gdx.GameStateImpl;
import com.gemserk.commons.gdx.GlobalTime;
import com.gemserk.commons.gdx.time.TimeStepProviderGameStateImpl;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.commons.reflection.InjectorImpl;
import com.gemserk.componentsengine.utils.Parameters;
import com.gemserk.componentsengine.utils.ParametersWrapper;
import com.gemserk.resources.CustomResourceManager;
import com.gemserk.resources.monitor.FilesMonitor;

import java.util.HashSet;
import java.util.Set;

import nl.lorrilio.bubble.gamestate.LevelSelectionGameState;
import nl.lorrilio.bubble.gamestate.MainMenuGameState;
import nl.lorrilio.bubble.gamestate.PlayGameState;
import nl.lorrilio.bubble.gamestate.SplashGameState;
import nl.lorrilio.bubble.preference.GamePreferences;
import nl.lorrilio.bubble.resource.GameResources;
import nl.lorrilio.bubble.scene.BackgroundSceneTemplate;

/**
 * The application listener: declares the resources, creates the game states and the background
 * scene, and runs the transitions between the states.
 */
public class Game implements ApplicationListener {

	private static boolean showBox2dDebug = false;

	private CustomResourceManager<String> resourceManager;
	private GamePreferences gamePreferences;
	private WorldWrapper backgroundGameScene;
	private ActionResolver actionResolver;
	private AdmobRequestHandler admobRequestHandler;

	private GameStateImpl splashScreen;
	private GameStateImpl mainMenuScreen;
	private GameStateImpl levelSelectionGameScreen;
	private GameStateImpl playGameScreen;

	private GameStateImpl currentScreen;
	private final Set<GameStateImpl> initializedScreens = new HashSet<GameStateImpl>();
	/**
	 * At most one switch waits at a time; null when none is pending.
	 */
	private Transition pendingTransition;

	public static boolean isShowBox2dDebug() {
		return showBox2dDebug;
	}

	public static void setShowBox2dDebug(boolean showBox2dDebug) {
		Game.showBox2dDebug = showBox2dDebug;
	}

	@Override
	public void create() {
		resourceManager = new CustomResourceManager<String>();
		GameResources.load(resourceManager, new FilesMonitor());
		// The preferences are stored under the name "bubble".
		gamePreferences = new GamePreferences(Gdx.app.getPreferences("bubble"));

		// The states keep game and resourceManager in fields, filled by name.
		Injector injector = new InjectorImpl();
		injector.bind("game", this);
		injector.bind("resourceManager", resourceManager);
		splashScreen = injector.getInstance(SplashGameState.class);
		mainMenuScreen = injector.getInstance(MainMenuGameState.class);
		levelSelectionGameScreen = injector.getInstance(LevelSelectionGameState.class);
		playGameScreen = injector.getInstance(PlayGameState.class);

		backgroundGameScene = new WorldWrapper(new World());
		BackgroundSceneTemplate backgroundSceneTemplate = new BackgroundSceneTemplate();
		backgroundSceneTemplate.setResourceManager(resourceManager);
		// The background scene takes its time steps from the main menu state.
		backgroundSceneTemplate.setTimeStepProvider(new TimeStepProviderGameStateImpl(mainMenuScreen));
		backgroundSceneTemplate.apply(backgroundGameScene);

		// This only queues the switch. A leave time of 0 runs out on the first render, so
		// currentScreen is set before render first uses it.
		transition(splashScreen).start();
	}

	/**
	 * Nothing happens until start() is called on the returned Transition; the constructor is
	 * private, so every Transition is made here.
	 */
	public Transition transition(GameStateImpl screen) {
		return new Transition(screen);
	}

	/**
	 * A requested switch takes place at the start of a frame, once its leave time has passed, so
	 * the state that asked for it finishes its own frame first.
	 */
	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		if (pendingTransition != null) {
			// Example: leaveTime(500) at about 16.7 ms a frame runs out after about 30 frames.
			pendingTransition.leaveTime -= delta * 1000f;
			if (pendingTransition.leaveTime <= 0)
				switchTo(pendingTransition);
		}
		GlobalTime.setDelta(delta);
		currentScreen.setDelta(delta);
		currentScreen.update();
		currentScreen.render();
	}

	private void switchTo(Transition transition) {
		// Cleared before any state callback runs, so a start() made inside init or resume stays
		// queued for a later frame.
		pendingTransition = null;
		if (currentScreen != null) {
			currentScreen.pause();
			// Disposing removes the state from initializedScreens, so it runs init again the next
			// time it is entered.
			if (transition.disposeCurrent)
				dispose(currentScreen);
		}
		// When the target is also the current state, it is paused above, disposed here and
		// initialized again below.
		if (transition.restartScreen)
			dispose(transition.screen);
		currentScreen = transition.screen;
		// Parameters are set before init and resume, so both can read them.
		currentScreen.setParameters(transition.parameters);
		Gdx.app.log("Game", "Switching to " + currentScreen.getClass().getSimpleName());
		// add returns true only when the state is not initialized yet, so init runs once per life.
		if (initializedScreens.add(currentScreen))
			currentScreen.init();
		currentScreen.resume();
	}

	private void dispose(GameStateImpl screen) {
		// Only a state that has run init is disposed, and only once.
		if (initializedScreens.remove(screen))
			screen.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		// currentScreen is null until the first render, so these lifecycle callbacks check it.
		if (currentScreen != null)
			currentScreen.pause();
	}

	@Override
	public void resume() {
		if (currentScreen != null)
			currentScreen.resume();
	}

	@Override
	public void dispose() {
		// Only the states that are still initialized are disposed; a state that was never entered
		// is left alone.
		for (GameStateImpl screen : initializedScreens)
			screen.dispose();
		initializedScreens.clear();
		backgroundGameScene.dispose();
	}

	public CustomResourceManager<String> getResourceManager() {
		return resourceManager;
	}

	public GamePreferences getGamePreferences() {
		return gamePreferences;
	}

	public WorldWrapper getBackgroundGameScene() {
		return backgroundGameScene;
	}

	public GameStateImpl getMainMenuScreen() {
		return mainMenuScreen;
	}

	public GameStateImpl getLevelSelectionGameScreen() {
		return levelSelectionGameScreen;
	}

	public GameStateImpl getPlayGameScreen() {
		return playGameScreen;
	}

	public ActionResolver getActionResolver() {
		return actionResolver;
	}

	public void setActionResolver(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	public AdmobRequestHandler getAdmobViewHandler() {
		return admobRequestHandler;
	}

	public void setAdmobRequestHandler(AdmobRequestHandler admobRequestHandler) {
		this.admobRequestHandler = admobRequestHandler;
	}

	/**
	 * A switch to a state: built with the methods below, then start() asks for it.
	 */
	public class Transition {

		private final GameStateImpl screen;
		private final Parameters parameters = new ParametersWrapper();
		/**
		 * Counted down in milliseconds by render; 0 switches on the next frame.
		 */
		private float leaveTime = 0;
		private boolean disposeCurrent = false;
		private boolean restartScreen = false;

		private Transition(GameStateImpl screen) {
			this.screen = screen;
		}

		/**
		 * Milliseconds the current state keeps running before the switch.
		 */
		public Transition leaveTime(int leaveTime) {
			this.leaveTime = leaveTime;
			return this;
		}

		public Transition disposeCurrent() {
			return disposeCurrent(true);
		}

		public Transition disposeCurrent(boolean disposeCurrent) {
			this.disposeCurrent = disposeCurrent;
			return this;
		}

		public Transition parameter(String id, Object value) {
			parameters.put(id, value);
			return this;
		}

		/**
		 * The target runs init again, even when it is the current state.
		 */
		public Transition restartScreen() {
			this.restartScreen = true;
			return this;
		}

		public void start() {
			// Replaces any transition still waiting, so when start() is called several times
			// before a switch, only the last call takes effect.
			pendingTransition = this;
		}
	}

}
