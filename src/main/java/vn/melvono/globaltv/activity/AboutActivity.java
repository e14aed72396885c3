/*
 * Shows the installed package's version name through the version string resource; if the package
 * manager cannot find this package, the stack trace is printed and the line keeps its layout text.
 */
package vn.melvono.globaltv.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import vn.melvono.globaltv.R;
import vn.torratro.android.common.activity.BaseActivity;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		try
		{
			// Flags 0 asks for no extra package details, since only versionName is read.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.about_version)).setText(getString(R.string.version, version));
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
