/*
 * Holds four animation resource ids and plays one on a given view through ViewUtils. When pushing,
 * the group slides the old view out left and the new one in right. When popping, it slides the top
 * view out right and the one below in left.
 */
package vn.torratro.android.common.activity.group;

import android.content.Context;
import android.view.View;

import vn.torratro.android.common.AnimationRes;
import vn.torratro.android.common.util.ViewUtils;

public class ChildAnimation {
	private Context mContext;
	private int mSlideInLeft, mSlideOutLeft, mSlideInRight, mSlideOutRight;

	/**
	 * Defaults to the shared AnimationRes slides.
	 */
	public ChildAnimation(Context context) {
		this(context, AnimationRes.slide_in_left, AnimationRes.slide_out_left, AnimationRes.slide_in_right,
				AnimationRes.slide_out_right);
	}

	public ChildAnimation(Context context, int resSlideInLeft, int resSlideOutLeft, int resSlideInRight,
			int resSlideOutRight) {
		mContext = context;
		mSlideInLeft = resSlideInLeft;
		mSlideOutLeft = resSlideOutLeft;
		mSlideInRight = resSlideInRight;
		mSlideOutRight = resSlideOutRight;
	}

	public void slideInLeft(View view) {
		ViewUtils.startAnimation(mContext, view, mSlideInLeft);
	}

	public void slideInRight(View view) {
		ViewUtils.startAnimation(mContext, view, mSlideInRight);
	}

	public void slideOutLeft(View view) {
		ViewUtils.startAnimation(mContext, view, mSlideOutLeft);
	}

	public void slideOutRight(View view) {
		ViewUtils.startAnimation(mContext, view, mSlideOutRight);
	}
}
