/*
 * The pair of hooks BaseAsyncTask calls: onBefore as the task starts, and onAfter after its result
 * is delivered.
 */
package vn.torratro.android.common.async;

public abstract class BaseAsyncTaskFlow {
	protected abstract void onAfter();

	protected abstract void onBefore();
}
