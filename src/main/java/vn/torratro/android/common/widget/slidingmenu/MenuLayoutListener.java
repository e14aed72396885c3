/*
 * Builds the sliding menu once the scroll view has been measured. It first removes itself from the
 * observer so it runs a single time. It then re-adds each menu view at the size the policy
 * computes, sums the widths of the first leadingCount views, and posts a runnable that scrolls by
 * that sum.
 */
package vn.torratro.android.common.widget.slidingmenu;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class MenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final MenuScrollView scrollView;
	ViewGroup container;
	View[] menuViews;
	int scrollOffset;
	int leadingCount;
	LayoutSizePolicy policy;

	public MenuLayoutListener(MenuScrollView scrollView, ViewGroup container, View[] menuViews,
			int leadingCount, LayoutSizePolicy policy) {
		this.scrollView = scrollView;
		this.scrollOffset = 0;
		this.container = container;
		this.menuViews = menuViews;
		this.leadingCount = leadingCount;
		this.policy = policy;
	}

	@Override
	public void onGlobalLayout() {
		ViewTreeObserver observer = scrollView.getViewTreeObserver();
		observer.removeGlobalOnLayoutListener(this);

		/**
		 * Prepare size policy
		 */
		this.policy.prepare();

		int childCount = this.menuViews.length;
		// Removes one child per menu view, starting at index 0, before the views are re-added in
		// array order.
		container.removeViewsInLayout(0, childCount);

		int width = scrollView.getMeasuredWidth();
		int height = scrollView.getMeasuredHeight();
		int[] sizes = new int[2];
		this.scrollOffset = 0;
		for (int i = 0; i < childCount; i++) {
			this.policy.computeSize(i, width, height, sizes);
			View menuView = this.menuViews[i];
			menuView.setVisibility(View.VISIBLE);
			container.addView(menuView, sizes[0], sizes[1]);
			if (i < this.leadingCount) {
				this.scrollOffset += sizes[0];
			}
		}

		// Posting defers the scroll until after this callback returns.
		new Handler().post(new ScrollOffsetRunnable(this, scrollView));
	}

}
