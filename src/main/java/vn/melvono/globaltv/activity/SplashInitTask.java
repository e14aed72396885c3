/*
 * Initializes the Vitamio library from the raw libarm resource in the background, while a progress
 * dialog shows the splash loading text. Afterwards it dismisses the dialog and, after a 500 ms
 * delay, opens the main screen through OpenMainActivityRunnable.
 */
package vn.melvono.globaltv.activity;

import android.os.Handler;

import io.vov.vitamio.Vitamio;

import vn.melvono.globaltv.R;
import vn.torratro.android.common.async.BaseServiceAsyncTask;

class SplashInitTask extends BaseServiceAsyncTask {
		final SplashActivity activity;

		SplashInitTask(SplashActivity activity)
		{
			super();

			this.activity = activity;
		}

		@Override
		protected void inBackground(Object... params)
		{
			Vitamio.initialize(activity, R.raw.libarm);
		}

		@Override
		protected void onPost()
		{
			activity.mDialogManager.hideProgressDialog();

			// new Handler() binds to the looper of the thread that calls onPost, so the delayed
			// runnable runs on that thread.
			new Handler().postDelayed(new OpenMainActivityRunnable(this), 500);
		}

		@Override
		protected void onPre()
		{
			activity.mDialogManager
					.showProgressDialog(R.string.splash_loading);
		}

	}
