/*
 * A delegate task: its background work and its onPre, onPost, onSuccess and onError hooks each
 * call the same method on the machine's wrapped task. The wrapped task's result listener is not
 * called.
 */
package vn.torratro.android.common.async;

import java.io.IOException;

import org.json.JSONException;

class MachineTask extends BaseServiceAsyncTask {
	final BaseServiceAsyncTaskMachine machine;

	MachineTask(BaseServiceAsyncTaskMachine machine) {
		this.machine = machine;
	}

	@Override
	protected void inBackground(Object... params) throws IOException,
			JSONException {
		machine.mServiceAsyncTask.inBackground(params);
	}

	@Override
	protected void onError(Exception e) {
		super.onError(e);
		machine.mServiceAsyncTask.onError(e);
	}

	@Override
	protected void onPost() {
		super.onPost();
		machine.mServiceAsyncTask.onPost();
	}

	@Override
	protected void onPre() {
		super.onPre();
		machine.mServiceAsyncTask.onPre();
	}

	@Override
	protected void onSuccess() {
		super.onSuccess();
		machine.mServiceAsyncTask.onSuccess();
	}
}
