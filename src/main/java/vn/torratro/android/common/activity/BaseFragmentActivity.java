/*
 * Activity base that swaps fragments into a container. It keeps its own history list alongside the
 * fragment back stack, so back presses know which fragment is current. Clicks on the activity go
 * through a replaceable delay listener that calls back onDelayClick. Only the named
 * replaceFragment records history, back-stack entries and animations, and pop relies on the two
 * staying in step.
 */
package vn.torratro.android.common.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import vn.torratro.android.common.AnimationRes;
import vn.torratro.android.common.event.OnDelayClickListener;

public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

	protected BaseFragment mCurrentFragment;
	/**
	 * Holds the fragments added by the named replaceFragment; the last entry is the current one.
	 */
	protected List<BaseFragment> mHistory = new ArrayList<BaseFragment>();
	private OnDelayClickListener mOnDelayClickListener = new BaseFragmentActivityDelayClickListener(this);

	@Override
	public void onBackPressed() {
		pop();
	}

	/**
	 * We handle all click in here.
	 */
	@Override
	public void onClick(View viewClick) {
		if (mOnDelayClickListener != null) {
			mOnDelayClickListener.performClick(viewClick);
		}
	}

	/**
	 * On click but have delay time.
	 */
	protected void onDelayClick(View viewClick) {

	}

	/**
	 * With history [A, B], pop pops the back stack, drops B, makes A current and calls A.onBack.
	 * With one entry or none, it falls back to the default back handling.
	 */
	public void pop() {
		if (mHistory.size() > 1) {
			getSupportFragmentManager().popBackStack();
			mHistory.remove(mHistory.size() - 1);
			mCurrentFragment = mHistory.get(mHistory.size() - 1);

			mCurrentFragment.onBack();
		}
		else {
			super.onBackPressed();
		}
	}

	/**
	 * Sets the fragment as current without touching history or the back stack. The fragment must
	 * be a BaseFragment, or the cast throws.
	 */
	public void replaceFragment(int resId, Fragment baseFragment) {
		mCurrentFragment = (BaseFragment) baseFragment;
		mCurrentFragment.setParent(this);

		getSupportFragmentManager().beginTransaction().replace(resId, baseFragment).commit();
	}

	public void replaceFragment(int resId, Fragment baseFragment, String name) {
		mCurrentFragment = (BaseFragment) baseFragment;
		mCurrentFragment.setParent(this);
		mHistory.add(mCurrentFragment);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Animations apply only to named, back-stacked replacements.
		setCustomAnimations(transaction);
		transaction.replace(resId, baseFragment).addToBackStack(name).commit();
	}

	public void setCustomAnimations(FragmentTransaction transaction) {
		transaction.setCustomAnimations(AnimationRes.slide_in_right, AnimationRes.slide_out_left);
	}

	public void setOnDelayClickListener(OnDelayClickListener listener) {
		this.mOnDelayClickListener = listener;
	}
}
