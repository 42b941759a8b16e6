/*
 * Plain stand-in for the Scoreloop score service (a remote service, not rebuilt here): it keeps the
 * best score submitted for each level in memory and logs them when asked to show its board.
 */
package com.scoreloop.client.android.core;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class ScoreloopManager {

	private static final String TAG = "Scoreloop";

	private final Map<Integer, Integer> scores = new TreeMap<Integer, Integer>();

	public static ScoreloopManager init(Context context) {
		Log.i(TAG, "score service started for " + context.getPackageName());
		return new ScoreloopManager();
	}

	public synchronized void submitScore(int level, int score) {
		Integer best = scores.get(level);
		if (best == null || score > best)
			scores.put(level, score);
		Log.i(TAG, "score " + score + " submitted for level " + level);
	}

	public synchronized void showLeaderboard() {
		Log.i(TAG, "leaderboard: " + scores);
	}

}
