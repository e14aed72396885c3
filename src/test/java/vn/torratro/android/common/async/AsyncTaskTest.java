/*
 * Tests BaseServiceAsyncTask's hook order on success and failure, the BaseServiceAsyncTaskMachine
 * wrapper, and the queue's cap on concurrent tasks. RecordingTask appends each hook it sees to a
 * list and can be told to throw from inBackground. Its flow and result callbacks are set in the
 * constructor, so they are in place before the task executes.
 */
package vn.torratro.android.common.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import vn.melvono.globaltv.AppTestRunner;
import vn.melvono.globaltv.TestSupport;

@RunWith(AppTestRunner.class)
public class AsyncTaskTest {

	static class RecordingTask extends BaseServiceAsyncTask {
		final List<String> hooks = new ArrayList<String>();
		/**
		 * When true, inBackground throws an IOException with the message "down", driving the task
		 * down its error path.
		 */
		final boolean fail;

		RecordingTask(boolean fail) {
			this.fail = fail;
			// The flow's onBefore and onAfter run around the task's own onPre and onPost, as the
			// asserted order shows.
			setAsyncTaskFlow(new BaseAsyncTaskFlow() {
				@Override
				protected void onBefore() {
					hooks.add("onBefore");
				}

				@Override
				protected void onAfter() {
					hooks.add("onAfter");
				}
			});
			setAsyncTaskResult(new BaseAsyncTaskResult() {
				@Override
				public void onResult(Object result) {
					// Per the assertions, the result is null after a successful run and is the
					// thrown exception after a failed one.
					hooks.add("result " + result);
				}
			});
		}

		@Override
		protected void inBackground(Object... params) throws IOException {
			if (fail) {
				throw new IOException("down");
			}
		}

		@Override
		protected void onPre() {
			hooks.add("onPre");
		}

		@Override
		protected void onPost() {
			hooks.add("onPost");
		}

		@Override
		protected void onSuccess() {
			hooks.add("onSuccess");
		}

		@Override
		protected void onError(Exception e) {
			hooks.add("onError " + e.getMessage());
		}
	}

	@Test
	public void hooksRunInOrderThenSuccessOrError() throws Exception {
		RecordingTask ok = new RecordingTask(false);
		ok.executeOnThreadPool();
		// Six hooks run either way: onBefore, onPre, the result, onAfter, onPost, and then
		// onSuccess or onError.
		TestSupport.waitUntil(() -> ok.hooks.size() == 6);
		assertEquals("[onBefore, onPre, result null, onAfter, onPost, onSuccess]", ok.hooks.toString());

		RecordingTask failing = new RecordingTask(true);
		failing.executeOnThreadPool();
		TestSupport.waitUntil(() -> failing.hooks.size() == 6);
		assertEquals("[onBefore, onPre, result java.io.IOException: down, onAfter, onPost, onError down]",
				failing.hooks.toString());
	}

	@Test
	public void machineWrapperForwardsTheWorkAndHooksWithTheFlowButNoResult() throws Exception {
		RecordingTask wrapped = new RecordingTask(true);
		// Going through the machine wrapper, the task's work, flow and hooks still run but no
		// result line appears, so five hooks are recorded instead of six.
		BaseServiceAsyncTask task = new BaseServiceAsyncTaskMachine(wrapped).getServiceAsyncTask();
		task.executeOnThreadPool();
		TestSupport.waitUntil(() -> wrapped.hooks.size() == 5);
		assertEquals("[onBefore, onPre, onAfter, onPost, onError down]", wrapped.hooks.toString());
	}

	@Test
	public void queueStartsAtMostFiftyTasksAtOnce() throws Exception {
		// The latch holds every task inside inBackground, so none can finish until it is released.
		java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
		// A copy-on-write list is used because tasks add to it while the test thread polls its
		// size.
		List<BaseServiceAsyncTask> finished = new java.util.concurrent.CopyOnWriteArrayList<BaseServiceAsyncTask>();
		BaseServiceAsycnTaskQueue queue = new BaseServiceAsycnTaskQueue();
		for (int i = 0; i < 60; i++) {
			queue.add(new BaseServiceAsyncTask() {
				@Override
				protected void inBackground(Object... params) {
					try {
						release.await();
					} catch (InterruptedException e) {
						throw new IllegalStateException(e);
					}
				}

				@Override
				protected void onSuccess() {
					finished.add(this);
				}
			});
		}
		try {
			// The count reaching 50 and still being 50 after 300 ms, with tasks left waiting in
			// mQueue, shows that 50 is the cap.
			TestSupport.waitUntil(() -> queue.mCurrentTaskCount == 50);
			Thread.sleep(300);
			assertEquals(50, queue.mCurrentTaskCount);
			assertTrue(queue.mQueue.size() > 0);
		} finally {
			// Releasing in finally lets the blocked tasks finish even when an assertion above
			// fails.
			release.countDown();
		}
		// Every task added runs, also those added while the worker takes others.
		TestSupport.waitUntil(() -> finished.size() == 60);
		// Once all 60 tasks have succeeded, nothing remains in the queue.
		assertTrue(queue.mQueue.isEmpty());
	}
}
