/*
 * Stand-in for the analytics service's JGoogleAnalyticsTracker (not rebuilt): the project only
 * names it as a field type.
 */
package com.dmurph.tracking;

/**
 * Has no tracking methods, unlike JGoogleAnalyticsTracker, which sends page views and events.
 */
public class JGoogleAnalyticsTracker {
}
