/*
 * Keeps at most one progress dialog open for an activity. Showing always dismisses the previous
 * dialog first, then builds a new indeterminate, non-cancelable one. Hiding dismisses the dialog
 * and forgets it.
 */
package vn.melvono.globaltv.manager;

import android.app.Activity;
import android.app.ProgressDialog;

import vn.melvono.globaltv.R;

public class DialogManager {
	private Activity mActivity;
	private ProgressDialog mProgressDialog;

	public DialogManager(Activity activity)
	{
		super();

		this.mActivity = activity;
	}

	public void hideProgressDialog()
	{
		try
		{
			// The null check lets hide be called repeatedly; any exception from dismiss is printed
			// and ignored.
			if (mProgressDialog != null)
			{
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void showProgressDialog()
	{
		// Defaults the message to R.string.loading.
		showProgressDialog(R.string.loading);
	}

	public void showProgressDialog(int message)
	{
		hideProgressDialog();

		mProgressDialog = new ProgressDialog(mActivity);
		mProgressDialog.setMessage(mActivity.getString(message));
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}
}
