/*
 * Base fragment that routes View clicks through a replaceable OnDelayClickListener. By default
 * that listener calls back this fragment's onDelayClick. Subclasses override onDelayClick and
 * onBack, and BaseFragmentActivity sets the parent when it shows the fragment.
 */
package vn.torratro.android.common.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import vn.torratro.android.common.event.OnDelayClickListener;

public class BaseFragment extends Fragment implements View.OnClickListener {

	protected BaseFragmentActivity mParent;
	/**
	 * Defaults to a listener that forwards delayed clicks to onDelayClick below.
	 */
	private OnDelayClickListener mOnDelayClickListener = new BaseFragmentDelayClickListener(this);

	protected BaseFragmentActivity getParent() {
		return mParent;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Called by BaseFragmentActivity.pop when this fragment becomes current again; empty by
	 * default.
	 */
	public void onBack() {

	}

	/**
	 * We handle all click in here.
	 */
	@Override
	public void onClick(View viewClick) {
		// A null listener, set through setOnDelayClickListener, makes clicks do nothing.
		if (mOnDelayClickListener != null) {
			mOnDelayClickListener.performClick(viewClick);
		}
	}

	/**
	 * On click but have delay time.
	 */
	protected void onDelayClick(View viewClick) {

	}

	public void setOnDelayClickListener(OnDelayClickListener mOnDelayClickListener) {
		this.mOnDelayClickListener = mOnDelayClickListener;
	}

	protected void setParent(BaseFragmentActivity mParent) {
		this.mParent = mParent;
	}
}
