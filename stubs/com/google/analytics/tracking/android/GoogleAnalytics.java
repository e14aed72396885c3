/*
 * Stand-in for Google Analytics v2: it hands out trackers that log each hit instead of sending it.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	/**
	 * This stub returns a new tracker on every call, unlike the v2 library, which reuses one
	 * tracker per id.
	 */
	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
