/*
 * Stand-in for the gemserk Android analytics BasicConfig (analytics service, not rebuilt): keeps
 * the configuration and logs it; nothing is sent.
 */
package com.gemserk.analytics.googleanalytics.android;

import android.content.Context;
import android.util.Log;

import com.dmurph.tracking.AnalyticsConfigData;

public class BasicConfig {

	private static AnalyticsConfigData config;

	public static void configure(AnalyticsConfigData configData, Context context) {
		config = configData;
		Log.i("Analytics", "stand-in configured for " + config.getTrackingCode() + ", visitor " + config.getVisitorData().getVisitorId());
	}

}
