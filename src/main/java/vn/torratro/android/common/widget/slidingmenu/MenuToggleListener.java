/*
 * A click handler that slides the menu. At scroll position zero it scrolls right by the menu
 * view's measured width; otherwise it scrolls back to zero.
 */
package vn.torratro.android.common.widget.slidingmenu;

import android.view.View;
import android.widget.HorizontalScrollView;

public class MenuToggleListener implements View.OnClickListener {

	boolean opened = false;
	HorizontalScrollView scrollView;
	View menuView;

	public MenuToggleListener(HorizontalScrollView scrollView, View menuView) {
		this.scrollView = scrollView;
		this.menuView = menuView;
	}

	@Override
	public void onClick(View v) {
		int menuWidth = this.menuView.getMeasuredWidth();
		// Makes the menu visible before scrolling, so it can be seen during the slide in either
		// direction.
		this.menuView.setVisibility(View.VISIBLE);
		this.opened = this.scrollView.getScrollX() == 0;
		if (!this.opened) {
			this.scrollView.smoothScrollTo(0, 0);
		} else {
			this.scrollView.smoothScrollTo(menuWidth, 0);
		}
		this.opened = !this.opened;
	}

}
