/*
 * Replacement for the gemserk gdx commons LoadingGameState (not served by any registry): a game
 * state that runs one queued task each time it renders.
 */
package com.gemserk.commons.gdx.gamestates;

import com.gemserk.commons.gdx.GameStateImpl;
import com.gemserk.resources.progress.TaskQueue;

public class LoadingGameState extends GameStateImpl {

	private final TaskQueue taskQueue = new TaskQueue();

	public TaskQueue getTaskQueue() {
		return taskQueue;
	}

	@Override
	public void render() {
		taskQueue.processNext();
	}

}
