/*
 * Holds service tasks waiting to run and counts those running; the constructor starts a
 * QueueWorker thread that drains the list. Each launched task gets a TaskCountFlow that raises and
 * lowers mCurrentTaskCount. isMaxTask is true at 50 or more running.
 */
package vn.torratro.android.common.async;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseServiceAsycnTaskQueue {
	private static final String TAG = "BaseAsycnTaskQueue";
	private static final int MAX_TASK = 50;
	// Synchronized: the caller's thread adds while the worker thread takes.
	List<BaseServiceAsyncTask> mQueue = Collections.synchronizedList(new ArrayList<BaseServiceAsyncTask>());
	int mCurrentTaskCount = 0;

	public BaseServiceAsycnTaskQueue() {
		new Thread(new QueueWorker(this)).start();
	}

	public void add(BaseServiceAsyncTask task) {
		mQueue.add(task);
	}

	final void execute(BaseServiceAsyncTask task) {
		// Overwrites any flow the task already had, so a caller's own flow is not called for
		// queued tasks.
		task.setAsyncTaskFlow(new TaskCountFlow(this)).executeOnThreadPool();
	}

	private int getCurrentTaskCount() {
		return mCurrentTaskCount;
	}

	final boolean isMaxTask() {
		return getCurrentTaskCount() >= MAX_TASK;
	}

	private void log(String msg) {
		Log.d(TAG, msg);
	}
}
