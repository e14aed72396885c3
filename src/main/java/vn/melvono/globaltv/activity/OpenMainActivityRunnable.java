/*
 * Moves from the splash screen to MainActivity. It starts MainActivity from the task's activity,
 * then finishes that activity so it leaves the back stack.
 */
package vn.melvono.globaltv.activity;

import android.content.Intent;

class OpenMainActivityRunnable implements Runnable {
		final SplashInitTask task;

		OpenMainActivityRunnable(SplashInitTask task)
		{
			super();
			
			this.task = task;
		}

		@Override
		public void run()
		{
			Intent intent = new Intent(task.activity.getApplicationContext(),
					MainActivity.class);
			task.activity.startActivity(intent);
			task.activity.finish();
		}
	}
