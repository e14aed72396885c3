/*
 * Writes debug messages to logcat under the fixed tag AppLog.
 */
package vn.torratro.android.common.util;

import android.util.Log;

public final class AppLog {
	private static final String TAG = "AppLog";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
