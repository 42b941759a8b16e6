/*
 * Stand-in for the gemserk Android analytics AnalyticsStoredConfig (analytics service, not
 * rebuilt): the visitor id, made once and kept in the app's SharedPreferences.
 */
package com.gemserk.analytics.googleanalytics.android;

import java.util.Random;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dmurph.tracking.VisitorData;

public class AnalyticsStoredConfig {

	private static final String VISITOR_ID = "visitorId";

	private final SharedPreferences preferences;

	public AnalyticsStoredConfig(Context context) {
		preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
	}

	/**
	 * The stored visitor, or a new one that is stored now.
	 */
	public VisitorData loadVisitor() {
		int visitorId = preferences.getInt(VISITOR_ID, 0);
		if (visitorId == 0) {
			visitorId = 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
			preferences.edit().putInt(VISITOR_ID, visitorId).commit();
			Log.i("Analytics", "stand-in: new visitor " + visitorId);
		}
		return new VisitorData(visitorId);
	}

}
