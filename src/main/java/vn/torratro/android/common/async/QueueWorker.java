/*
 * An endless loop on its own thread that starts queued tasks while fewer than the maximum run. It
 * sleeps 2 s when the queue is full and 0.1 s when the list is empty.
 */
package vn.torratro.android.common.async;

import java.util.ArrayList;
import java.util.Collections;

class QueueWorker implements Runnable {
	final BaseServiceAsycnTaskQueue queue;

	QueueWorker(BaseServiceAsycnTaskQueue queue) {
		this.queue = queue;
	}

	public void run() {
		// On any failure the queue is reset and the worker keeps running.
		while (true) {
			try {
				while (true) {
					// Sleeps once per pass, then goes on; the for loop's own limit check keeps the
					// count from going past the maximum.
					if (queue.isMaxTask()) {
						Thread.sleep(2000);
					}
					if (queue.mQueue.isEmpty()) {
						Thread.sleep(100);
					}
					int n = queue.mQueue.size();
					// Each taken task is removed from the list, so n shrinks with it. The loop
					// stops once the running count reaches the limit.
					for (int i = 0; i < n && !queue.isMaxTask(); i++) {
						BaseServiceAsyncTask task = queue.mQueue.get(i);
						queue.mQueue.remove(i);
						n--;
						queue.execute(task);
					}
				}
			} catch (Exception e) {
				queue.mQueue = Collections.synchronizedList(new ArrayList<BaseServiceAsyncTask>());
				queue.mCurrentTaskCount = 0;
				e.printStackTrace();
			}
		}
	}
}
