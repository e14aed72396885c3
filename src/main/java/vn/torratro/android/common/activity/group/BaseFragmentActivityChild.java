/*
 * Fragment-based counterpart of the group child: back presses and content changes go to the owning
 * BaseActivityGroup. Its navigation visibility map is copied from the shared NavigationBar at
 * onCreate, edited by registerNavigationView and applied by the group. Results forwarded by the
 * group go to the current fragment kept by the base class rather than to onActivityResult. Unlike
 * the plain child, it plays a slide only on finish.
 */
package vn.torratro.android.common.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import vn.torratro.android.common.AnimationRes;
import vn.torratro.android.common.activity.BaseFragmentActivity;

public class BaseFragmentActivityChild extends BaseFragmentActivity implements IChild, IChildCallback, INavigationBar {
	BaseActivityGroup mGroup;
	SparseIntArray mNavigationViewsVisibility;

	public void back() {
		mGroup.back();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(AnimationRes.slide_in_left, AnimationRes.slide_out_right);
	}

	@Override
	public BaseActivityGroup getGroup() {
		return mGroup;
	}

	public NavigationBar getNavigationBar() {
		return NavigationBar.getInstance();
	}

	@Override
	public SparseIntArray getNavigationViewsVisibility() {
		return mNavigationViewsVisibility;
	}

	@Override
	public void handleBack() {
		initNavigationBarEvent();
	}

	@Override
	public void handleBack(Object obj) {
		initNavigationBarEvent();
	}

	@Override
	public void handleResume() {
		initNavigationBarEvent();
	}

	@Override
	public void initNavigationBarEvent() {
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public void onChildResult(int requestCode, int resultCode, Intent data) {
		mCurrentFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNavigationViewsVisibility = getNavigationBar().getNavigationViewsVisibility();
	}

	/**
	 * Skipping super means neither this activity nor its fragments save state here.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Do nothing
	}

	public View registerNavigationView(int id) {
		return registerNavigationView(id, View.VISIBLE);
	}

	public View registerNavigationView(int id, int visibility) {
		// Only records the visibility; the group applies it when this child becomes current.
		mNavigationViewsVisibility.put(id, visibility);
		return getNavigationBar().getView(id);
	}

	protected void replaceContentView(String id, Intent intent) {
		mGroup.replaceContentView(id, intent);
	}

	@Override
	public void setGroup(BaseActivityGroup group) {
		mGroup = group;
	}
}
