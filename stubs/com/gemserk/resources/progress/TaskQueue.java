/*
 * Replacement for the gemserk resources library's TaskQueue (not served by any registry): tasks
 * run one at a time, in the order they were added, with their progress.
 */
package com.gemserk.resources.progress;

import java.util.ArrayDeque;
import java.util.Queue;

public class TaskQueue {

	private final Queue<Runnable> tasks = new ArrayDeque<Runnable>();

	private final Queue<String> descriptions = new ArrayDeque<String>();

	private final Progress progress = new Progress();

	public void add(Runnable task) {
		add(task, "task " + (tasks.size() + 1));
	}

	public void add(Runnable task, String description) {
		tasks.add(task);
		descriptions.add(description);
		progress.added();
	}

	/**
	 * Runs the next task, if any; a task that fails is reported with its description.
	 */
	public void processNext() {
		Runnable task = tasks.poll();
		if (task == null)
			return;
		String description = descriptions.poll();
		try {
			task.run();
		} catch (RuntimeException e) {
			throw new RuntimeException("Failed: " + description, e);
		}
		progress.done();
	}

	public Progress getProgress() {
		return progress;
	}

}
