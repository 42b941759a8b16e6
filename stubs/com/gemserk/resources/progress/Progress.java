/*
 * Replacement for the gemserk resources library's progress type (not served by any registry):
 * how many of the queued tasks are done.
 */
package com.gemserk.resources.progress;

public class Progress {

	private int done;

	private int total;

	void added() {
		total++;
	}

	void done() {
		done++;
	}

	/**
	 * Done tasks over queued tasks, 0 to 100 (100 when nothing was queued).
	 */
	public float getPercentage() {
		return total == 0 ? 100f : 100f * done / total;
	}

}
