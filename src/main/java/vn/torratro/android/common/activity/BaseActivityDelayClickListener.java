/*
 * Bridges OnDelayClickListener to BaseActivity: each delayed click the listener reports is passed
 * on to that activity's onDelayClick.
 */
package vn.torratro.android.common.activity;

import android.view.View;

import vn.torratro.android.common.event.OnDelayClickListener;

class BaseActivityDelayClickListener extends OnDelayClickListener {

	final BaseActivity activity;

	BaseActivityDelayClickListener(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDelayClick(View viewClick) {
		activity.onDelayClick(viewClick);
	}
}
