/*
 * Default click listener of BaseFragmentActivity. Each delayed click it reports is handed to that
 * activity's onDelayClick, which subclasses override.
 */
package vn.torratro.android.common.activity;

import android.view.View;

import vn.torratro.android.common.event.OnDelayClickListener;

class BaseFragmentActivityDelayClickListener extends OnDelayClickListener {

	final BaseFragmentActivity activity;

	BaseFragmentActivityDelayClickListener(BaseFragmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDelayClick(View viewClick) {
		activity.onDelayClick(viewClick);
	}

}
