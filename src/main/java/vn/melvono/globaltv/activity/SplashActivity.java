package vn.melvono.globaltv.activity;

import android.app.Activity;
import android.os.Bundle;

import vn.melvono.globaltv.R;
import vn.melvono.globaltv.manager.DialogManager;

/**
 * The launcher: prepares the player library, then opens the main screen.
 */
public class SplashActivity extends Activity {

	DialogManager mDialogManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// Made before the init task starts, since the task is handed this activity.
		mDialogManager = new DialogManager(this);
		new SplashInitTask(this).executeOnThreadPool();
	}
}
