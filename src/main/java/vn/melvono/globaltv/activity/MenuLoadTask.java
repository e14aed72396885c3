/*
 * Loads the left menu from the service in the background and shows its countries and message in
 * the main activity. While loading, the progress bar is shown and the refresh button is hidden. On
 * error, the refresh button is revealed again.
 */
package vn.melvono.globaltv.activity;

import android.view.View;

import org.json.JSONException;

import vn.melvono.globaltv.model.MenuLeft;
import vn.melvono.globaltv.service.ServiceAsycnTask;

class MenuLoadTask extends ServiceAsycnTask {
		private MenuLeft menuLeft;
		final MainActivity activity;

		MenuLoadTask(MainActivity activity)
		{
			super();

			this.activity = activity;
		}

		@Override
		protected void inBackground(Object... params) throws JSONException
		{
			// menuLeft is assigned only here, and onSuccess reads it for both the countries and
			// the message.
			menuLeft = activity.mService.getMenuLeft();
		}

		@Override
		protected void onError(Exception e)
		{
			// The base error handling runs first; then the refresh button is shown and raised
			// above the other views.
			super.onError(e);
			activity.mRefreshButton.setVisibility(View.VISIBLE);
			activity.mRefreshButton.bringToFront();
		}

		@Override
		protected void onPost()
		{
			activity.mProgressBar.setVisibility(View.GONE);
		}

		@Override
		protected void onPre()
		{
			activity.mRefreshButton.setVisibility(View.GONE);
			activity.mProgressBar.setVisibility(View.VISIBLE);
			activity.mProgressBar.bringToFront();
		}

		@Override
		protected void onSuccess()
		{
			activity.displayCountries(menuLeft.getCountries());

			activity.displayMessage(menuLeft.getMessage());
		}
	}
