/*
 * Opens the about screen when the attached view is tapped, by starting AboutActivity with an
 * intent built from the main activity's application context.
 */
package vn.melvono.globaltv.activity;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
		final MainActivity activity;

		AboutClickListener(MainActivity activity)
		{
			super();

			this.activity = activity;
		}

		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(activity.getApplicationContext(),
					AboutActivity.class);
			activity.startActivity(intent);
		}
	}
