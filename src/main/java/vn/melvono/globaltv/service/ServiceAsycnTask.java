/*
 * Base for background tasks whose errors are shown to the user. onError prints the stack trace and
 * shows a short toast on MainActivity.self. It also sends the error message to analytics unless
 * the device is offline, in which case the toast reads Network Unavailable instead.
 */
package vn.melvono.globaltv.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import vn.melvono.globaltv.activity.MainActivity;
import vn.torratro.android.common.async.BaseServiceAsyncTask;

public abstract class ServiceAsycnTask extends BaseServiceAsyncTask {

	private void handleException(Exception e) {
		// A null exception is ignored, and any failure while reporting is swallowed.
		if (e != null) {
			e.printStackTrace();
			try {
				String error = e.getMessage();
				if (!isOnline(MainActivity.self)){
					error = "Network Unavailable";
				}else{
					TrackerService.getInstance(MainActivity.self).track("Error " + error);
				}
				Toast.makeText(MainActivity.self, error, Toast.LENGTH_SHORT).show();
			}
			catch (Exception e1) {
			}
		}
	}

	protected boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Online means an active network exists and is connected or connecting.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	protected void onError(Exception e) {
		handleException(e);
	}
}
