/*
 * Stand-in for JGoogleAnalyticsTracker's VisitorData (analytics service, not rebuilt; the served
 * 1.2.0 lacks this class): who the visitor is.
 */
package com.dmurph.tracking;

/**
 * Holds only an id, unlike the library's class, which also counts visits and keeps their
 * timestamps.
 */
public class VisitorData {

	private final int visitorId;

	public VisitorData(int visitorId) {
		this.visitorId = visitorId;
	}

	public int getVisitorId() {
		return visitorId;
	}

}
