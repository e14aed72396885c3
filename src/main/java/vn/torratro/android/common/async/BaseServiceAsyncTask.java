/*
 * A base for jobs that carry their failure as the AsyncTask result: doInBackground returns what
 * inBackground throws, or null. onPre runs after the base start hooks. After the base result
 * hooks, onPost runs, then onSuccess or onError.
 */
package vn.torratro.android.common.async;

import java.io.IOException;

import org.json.JSONException;

public abstract class BaseServiceAsyncTask extends
		BaseAsyncTask<Object, Object, Exception> {
	protected abstract void inBackground(Object... params)
			throws IOException, JSONException;

	protected void onError(Exception e) {
	}

	protected void onPost() {
	}

	@Override
	protected void onPostExecute(Exception e) {
		super.onPostExecute(e);
		onPost();
		if (e == null) {
			onSuccess();
		} else {
			onError(e);
		}
	}

	protected void onPre() {
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		onPre();
	}

	protected void onSuccess() {
	}

	@Override
	protected Exception doInBackground(Object... params) {
		try {
			inBackground(params);
		} catch (Exception e) {
			return e;
		}
		return null;
	}
}
