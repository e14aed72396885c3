/*
 * A size policy that gives every child the full scroll view size, except child 0. Child 0's width
 * is reduced by the menu's layout-param width, so 720 available minus 240 gives 480.
 */
package vn.torratro.android.common.widget.slidingmenu;

import android.view.View;

public class FirstChildOffsetPolicy implements LayoutSizePolicy {

	View menu;
	int menuWidth;

	public FirstChildOffsetPolicy(View menu) {
		this.menu = menu;
	}

	@Override
	public void prepare() {
		this.menuWidth = this.menu.getLayoutParams().width;
	}

	@Override
	public void computeSize(int index, int availableWidth, int availableHeight, int[] outSizes) {
		outSizes[0] = availableWidth;
		outSizes[1] = availableHeight;
		// the first child leaves room for the menu's width
		if (index == 0) {
			outSizes[0] -= this.menuWidth;
		}
	}
	
}
