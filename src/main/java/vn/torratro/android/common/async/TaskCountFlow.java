/*
 * The flow the queue attaches to each task it starts: onBefore counts the task as running, and
 * onAfter uncounts it once its result is delivered.
 */
package vn.torratro.android.common.async;

class TaskCountFlow extends BaseAsyncTaskFlow {
	final BaseServiceAsycnTaskQueue queue;

	TaskCountFlow(BaseServiceAsycnTaskQueue queue) {
		this.queue = queue;
	}

	@Override
	protected void onAfter() {
		queue.mCurrentTaskCount--;
	}

	@Override
	protected void onBefore() {
		queue.mCurrentTaskCount++;
	}
}
