package vn.torratro.android.common.event;

import android.os.Handler;
import android.view.View;

/**
 * Hands a click to onDelayClick after a short delay; a click that comes while one is pending is
 * dropped, so a double tap acts once.
 */
public abstract class OnDelayClickListener {

	/**
	 * In milliseconds, as postDelayed takes it.
	 */
	static final long DELAY = 300;

	/**
	 * Bound to the looper of the thread that creates the listener, which is where onDelayClick
	 * runs.
	 */
	private final Handler mHandler = new Handler();
	boolean mPending = false;

	public void delayClick(View viewClick) {
		// At most one click waits at a time. Any click arriving during the 300 ms is dropped, not
		// queued.
		if (!mPending) {
			mPending = true;
			mHandler.postDelayed(new DelayClickRunnable(this, viewClick), DELAY);
		}
	}

	public abstract void onDelayClick(View viewClick);

	public void performClick(View viewClick) {
		delayClick(viewClick);
	}
}
