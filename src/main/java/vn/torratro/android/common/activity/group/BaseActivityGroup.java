/*
 * Keeps a stack of child activities started through the local activity manager and shows one
 * child's decor view at a time. replaceContentView starts a child under a unique id, pushes its
 * view, binds the child to this group and applies its navigation visibilities. Back pops the top,
 * destroys it and restores the view below, or hands control to the subclass at the root. Results
 * and resume are passed on to the current child, whose context has to implement IChild,
 * IChildCallback and INavigationBar.
 */
package vn.torratro.android.common.activity.group;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivityGroup extends ActivityGroup {
	private static final String TAG = "BaseActivityGroup";

	private ChildAnimation mChildAnimation;
	private String mCurrentId;
	private View mCurrentView;
	/**
	 * Decor views in push order, with the last one shown; each carries its child id as its tag.
	 */
	private List<View> mHistory; // Lịch sử mở activity

	private void assignGroupForChildActivity() {
		((IChild) mCurrentView.getContext()).setGroup(this);
	}

	private void changeNavigationButtonsVisibilityOfChild() {
		INavigationBar child = (INavigationBar) mCurrentView.getContext();
		NavigationBar navigationBar = getNavigationBar();
		if (navigationBar != null) {
			navigationBar.changeNavigationViewsVisibility(child.getNavigationViewsVisibility());
		}
	}

	private void doBack(Object obj) {
		if (mHistory.size() > 1) {
			mChildAnimation.slideOutRight(mCurrentView);
			mHistory.remove(mHistory.size() - 1);
			// Uses mCurrentId before it is reassigned below, so the child being left is the one
			// destroyed.
			getLocalActivityManager().destroyActivity(mCurrentId, true);
			mCurrentView = mHistory.get(mHistory.size() - 1);
			mCurrentId = (String) mCurrentView.getTag();
			mChildAnimation.slideInLeft(mCurrentView);
			((Activity) mCurrentView.getContext()).onWindowFocusChanged(true);
			setContentView(mCurrentView);
			changeNavigationButtonsVisibilityOfChild();
			// A null argument picks the no-argument callback, so back(null) acts like back().
			if (obj == null) {
				handleChildBack();
			} else {
				handleChildBack(obj);
			}
		} else {
			mCurrentView = mHistory.get(0);
			handleBackWhenOnlyOneChild();
		}
	}

	private void handleChildBack() {
		((IChildCallback) mCurrentView.getContext()).handleBack();
	}

	private void handleChildBack(Object obj) {
		((IChildCallback) mCurrentView.getContext()).handleBack(obj);
	}

	private void handleChildResume() {
		((IChildCallback) mCurrentView.getContext()).handleResume();
	}

	public void back() {
		doBack(null);
	}

	public void back(Object obj) {
		doBack(obj);
	}

	/**
	 * Size is read once, then size minus one pops follow: four entries give three backs and leave
	 * the root, so handleBackWhenOnlyOneChild is not reached.
	 */
	public void backToTop() {
		int count = mHistory.size();
		for (int i = 1; i < count; i++) {
			back();
		}
	}

	public List<View> getHistory() {
		return mHistory;
	}

	public NavigationBar getNavigationBar() {
		return NavigationBar.getInstance();
	}

	public abstract void handleBackWhenOnlyOneChild();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		((IChild) mCurrentView.getContext()).onChildResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHistory = new ArrayList<View>();
		mChildAnimation = new ChildAnimation(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Needs a current child, so a subclass has to call replaceContentView before the first
		// resume.
		changeNavigationButtonsVisibilityOfChild();
		handleChildResume();
	}

	public void removeAllViews() {
		mHistory.clear();
		getLocalActivityManager().removeAllActivities();
	}

	public void replaceContentView(String id, Intent intent) {
		// A timestamp suffix makes each id unique, so pushing the same screen twice gives two
		// separate entries.
		id += System.currentTimeMillis();
		mCurrentId = id;
		mCurrentView = getLocalActivityManager()
				.startActivity(id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		// The child's id travels with its view, so that back destroys the child it leaves.
		mCurrentView.setTag(id);
		if (mHistory.size() > 0) {
			View previousView = mHistory.get(mHistory.size() - 1);
			mChildAnimation.slideOutLeft(previousView);
			mChildAnimation.slideInRight(mCurrentView);
		}
		mHistory.add(mCurrentView);
		// The group is attached only after the child has been started.
		assignGroupForChildActivity();
		setContentView(mCurrentView);
		changeNavigationButtonsVisibilityOfChild();
	}

	public void setChildAnimation(ChildAnimation childAnimation) {
		mChildAnimation = childAnimation;
	}
}
