/*
 * A listener that BaseAsyncTask hands its result to, as an untyped Object, in onPostExecute.
 */
package vn.torratro.android.common.async;

public abstract class BaseAsyncTaskResult {
	public abstract void onResult(Object result);
}
