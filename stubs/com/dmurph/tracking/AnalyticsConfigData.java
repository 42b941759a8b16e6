/*
 * Stand-in for JGoogleAnalyticsTracker's AnalyticsConfigData (analytics service, not rebuilt):
 * the account and the visitor that analytics reports for.
 */
package com.dmurph.tracking;

/**
 * Holds only these two values, unlike the library's class, which also holds encoding, language and
 * screen data.
 */
public class AnalyticsConfigData {

	private final String trackingCode;

	private final VisitorData visitorData;

	public AnalyticsConfigData(String trackingCode, VisitorData visitorData) {
		this.trackingCode = trackingCode;
		this.visitorData = visitorData;
	}

	public String getTrackingCode() {
		return trackingCode;
	}

	public VisitorData getVisitorData() {
		return visitorData;
	}

}
