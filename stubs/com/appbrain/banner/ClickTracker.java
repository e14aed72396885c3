/*
 * Stand-in for the AppBrain SDK's click tracker: logs the reports it would send.
 */
package com.appbrain.banner;

import android.content.Context;
import android.util.Log;

class ClickTracker {

  static void track(Context context, String trackUrl) {
    Log.i("AppBrain", "track " + trackUrl);
  }

  static void track(Context context, String adId, String clickUrl, String adClickUrl) {
    Log.i("AppBrain", "click " + adId + " " + clickUrl + " " + adClickUrl);
  }
}
