/*
 * Sends analytics hits through one shared instance. getInstance creates the instance on first use
 * and rebuilds its Tracker from the given activity on every call, so track works once getInstance
 * has run.
 */
package vn.melvono.globaltv.service;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.HashMap;

public class TrackerService {

    private static TrackerService sTrackerService = null;
    Tracker mTracker;

    protected TrackerService() {
        // Exists only to defeat instantiation.
    }

    public static TrackerService getInstance(Activity activity) {
        if (sTrackerService == null) {
            sTrackerService = new TrackerService();
        }
        sTrackerService.buildTracker(activity);
        return sTrackerService;
    }

    public void buildTracker(Context context) {
        // Get the GoogleAnalytics singleton.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);

        // Use the GoogleAnalytics singleton to get a Tracker.
        mTracker = analytics.getTracker("UA-XXXXXXXX-X");
    }

    /**
     * Sends an appview hit with the content, prefixed by [Android], as the screen name. For
     * example, track("Error timeout") sends the screen name [Android] Error timeout.
     */
    public void track(String content) {
        String fullContent = String.format("[Android] %s", content);
        HashMap<String, String> hitParameters = new HashMap<String, String>();
        // hit type and screen name
        hitParameters.put("&t", "appview");
        hitParameters.put("&cd", fullContent);
        mTracker.send(hitParameters);
    }
}
