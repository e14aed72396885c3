/*
 * Stand-in for the AppBrain SDK's built-in banner click report: logs what it would send.
 */
package com.appbrain.banner;

import android.content.Context;
import android.util.Log;

class ClickReporter {

  static void report(Context context, int requestCode, String trackingTag) {
    Log.i("AppBrain", "banner click rc=" + requestCode + " tag=" + trackingTag);
  }
}
