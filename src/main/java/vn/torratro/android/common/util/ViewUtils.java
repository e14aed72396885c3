package vn.torratro.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.List;

public final class ViewUtils {

	/**
	 * Collects the view and all its descendants into views, and makes the activity the click
	 * listener of the clickable ones when it is a View.OnClickListener.
	 */
	public static void setupViewTree(Activity activity, View view, List<View> views) {
		// Added before its descendants, so views ends up in pre-order.
		views.add(view);
		// Only views that are clickable at call time get the listener. Views made clickable later
		// do not.
		if (view.isClickable() && activity instanceof View.OnClickListener) {
			view.setOnClickListener((View.OnClickListener) activity);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Recursion goes as deep as the view tree.
			for (int i = 0; i < group.getChildCount(); i++) {
				setupViewTree(activity, group.getChildAt(i), views);
			}
		}
	}

	public static void startAnimation(Context context, View view, int animationId) {
		view.startAnimation(AnimationUtils.loadAnimation(context, animationId));
	}
}
