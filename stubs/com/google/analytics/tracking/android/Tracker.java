/*
 * Stand-in for Google Analytics v2's tracker: each hit is logged under the tag GAv2.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String mTrackingId;

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public void send(Map<String, String> params) {
		Log.i("GAv2", mTrackingId + " " + params);
	}
}
