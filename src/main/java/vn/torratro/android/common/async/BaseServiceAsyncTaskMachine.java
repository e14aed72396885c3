/*
 * Wraps a service task. Each getServiceAsyncTask call returns a new forwarding MachineTask that
 * has the wrapped task's flow.
 */
package vn.torratro.android.common.async;

public class BaseServiceAsyncTaskMachine {
	BaseServiceAsyncTask mServiceAsyncTask;

	public BaseServiceAsyncTaskMachine(BaseServiceAsyncTask asyncTask) {
		mServiceAsyncTask = asyncTask;
	}

	public BaseServiceAsyncTask getServiceAsyncTask() {
		MachineTask taskWrapper = new MachineTask(this);
		taskWrapper.setAsyncTaskFlow(mServiceAsyncTask.getBaseAsyncTaskFlow());
		return taskWrapper;
	}
}
