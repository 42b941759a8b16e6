/*
 * Sends the game's score calls to the ScoreloopManager on Android. scoreloopManager stays null
 * until bootstrap runs, so bootstrap has to run before either call.
 */
package nl.lorrilio.bubble;

import android.app.Activity;

import com.scoreloop.client.android.core.ScoreloopManager;

/**
 * Hands scores to the score service and asks it, on the UI thread, to show its board.
 */
public class ActionResolverAndroid implements ActionResolver {

	private final Activity activity;
	private ScoreloopManager scoreloopManager;

	public ActionResolverAndroid(Activity activity, Game game) {
		this.activity = activity;
	}

	/**
	 * Starts the score service; the activity calls it once, before the game runs.
	 */
	public void bootstrap() {
		scoreloopManager = ScoreloopManager.init(activity);
	}

	@Override
	public void showScoreloop() {
		// runOnUiThread runs the runnable at once on the UI thread and queues it otherwise, so the
		// board can appear after this method returns.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				scoreloopManager.showLeaderboard();
			}
		});
	}

	@Override
	public void submitScore(int level, int score) {
		scoreloopManager.submitScore(level, score);
	}

}
