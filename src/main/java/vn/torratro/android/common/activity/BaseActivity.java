package vn.torratro.android.common.activity;

import android.app.Activity;
import android.view.View;

import vn.torratro.android.common.event.OnDelayClickListener;

/**
 * An Activity that handles its clicks as BaseFragmentActivity does, through an
 * OnDelayClickListener.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	/**
	 * Each activity gets its own listener, so one screen's pending click never blocks another's.
	 */
	private OnDelayClickListener mOnDelayClickListener = new BaseActivityDelayClickListener(this);

	/**
	 * We handle all click in here.
	 */
	@Override
	public void onClick(View viewClick) {
		// Checked because setOnDelayClickListener accepts null. With null set, every click is
		// ignored.
		if (mOnDelayClickListener != null) {
			mOnDelayClickListener.performClick(viewClick);
		}
	}

	/**
	 * On click but have delay time.
	 */
	protected void onDelayClick(View viewClick) {

	}

	public void setOnDelayClickListener(OnDelayClickListener listener) {
		this.mOnDelayClickListener = listener;
	}
}
