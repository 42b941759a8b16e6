/*
 * Replacement for the gemserk resources library's SimulateLoadingTimeRunnable (not served by any
 * registry): a loading task that only waits.
 */
package com.gemserk.resources.progress.tasks;

public class SimulateLoadingTimeRunnable implements Runnable {

	private final int milliseconds;

	public SimulateLoadingTimeRunnable(int milliseconds) {
		this.milliseconds = milliseconds;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

}
