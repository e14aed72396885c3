/*
 * Posted by MenuLayoutListener to scroll by the offset that listener computed. The offset is read
 * when run executes, not when the runnable is created.
 */
package vn.torratro.android.common.widget.slidingmenu;

import android.widget.HorizontalScrollView;

class ScrollOffsetRunnable implements Runnable {

	private final HorizontalScrollView scrollView;
	final MenuLayoutListener layoutListener;

	ScrollOffsetRunnable(MenuLayoutListener layoutListener, HorizontalScrollView scrollView) {
		this.layoutListener = layoutListener;
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		this.scrollView.scrollBy(this.layoutListener.scrollOffset, 0);
	}

}
