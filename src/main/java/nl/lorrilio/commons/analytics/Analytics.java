/*
 * Holds one shared Google Analytics tracker in a public static field.
 */
package nl.lorrilio.commons.analytics;

import com.dmurph.tracking.JGoogleAnalyticsTracker;

public class Analytics {
	
	public static JGoogleAnalyticsTracker tracker;

}
