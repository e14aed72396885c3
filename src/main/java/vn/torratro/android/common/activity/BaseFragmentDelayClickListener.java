/*
 * Default click listener of BaseFragment. Each delayed click it reports is handed to that
 * fragment's onDelayClick, which subclasses override.
 */
package vn.torratro.android.common.activity;

import android.view.View;

import vn.torratro.android.common.event.OnDelayClickListener;

class BaseFragmentDelayClickListener extends OnDelayClickListener {

	final BaseFragment fragment;

	BaseFragmentDelayClickListener(BaseFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onDelayClick(View viewClick) {
		fragment.onDelayClick(viewClick);
	}

}
