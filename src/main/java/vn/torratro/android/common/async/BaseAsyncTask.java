/*
 * Extends AsyncTask with two optional hooks. A flow's onBefore runs in onPreExecute. In
 * onPostExecute the result listener gets the result, and only then does the flow's onAfter run.
 * Both setters return the task, so the hooks can be chained and must be set before
 * executeOnThreadPool starts it.
 */
package vn.torratro.android.common.async;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

public abstract class BaseAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {

	protected BaseAsyncTaskResult mBaseAsyncTaskResult;
	protected BaseAsyncTaskFlow mBaseAsyncTaskFlow;

	@SuppressLint("NewApi")
	@SuppressWarnings("unchecked")
	public void executeOnThreadPool(Params... params) {
		// From Honeycomb on, plain execute runs tasks one at a time, so the shared thread pool is
		// named to run them in parallel. Older releases use execute.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		else
			execute(params);
	}

	public BaseAsyncTaskFlow getBaseAsyncTaskFlow() {
		return mBaseAsyncTaskFlow;
	}

	public BaseAsyncTaskResult getBaseAsyncTaskResult() {
		return mBaseAsyncTaskResult;
	}

	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);
		if (mBaseAsyncTaskResult != null) {
			mBaseAsyncTaskResult.onResult(result);
		}
		if (mBaseAsyncTaskFlow != null) {
			mBaseAsyncTaskFlow.onAfter();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (mBaseAsyncTaskFlow != null) {
			mBaseAsyncTaskFlow.onBefore();
		}
	}

	public BaseAsyncTask<Params, Progress, Result> setAsyncTaskFlow(
			BaseAsyncTaskFlow flow) {
		mBaseAsyncTaskFlow = flow;
		return this;
	}

	public BaseAsyncTask<Params, Progress, Result> setAsyncTaskResult(
			BaseAsyncTaskResult result) {
		mBaseAsyncTaskResult = result;
		return this;
	}
}
