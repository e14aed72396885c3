/*
 * Delivers a delayed click, first clearing the listener's pending flag so that later clicks, even
 * from inside onDelayClick, are accepted again.
 */
package vn.torratro.android.common.event;

import android.view.View;

class DelayClickRunnable implements Runnable {
	final OnDelayClickListener listener;
	private final View viewClick;

	DelayClickRunnable(OnDelayClickListener listener, View viewClick) {
		this.listener = listener;
		this.viewClick = viewClick;
	}

	@Override
	public void run() {
		listener.mPending = false;
		listener.onDelayClick(viewClick);
	}
}
