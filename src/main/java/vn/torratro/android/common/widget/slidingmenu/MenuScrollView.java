/*
 * A HorizontalScrollView for a sliding menu that ignores the user's drags. Both touch methods
 * return false, so it scrolls only through code, such as the toggle's smoothScrollTo or the
 * scrollBy posted by the layout listener it registers.
 */
package vn.torratro.android.common.widget.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class MenuScrollView extends HorizontalScrollView {

	public MenuScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.disableFadingEdges(context);
	}

	public MenuScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.disableFadingEdges(context);
	}

	public MenuScrollView(Context context) {
		super(context);
		this.disableFadingEdges(context);
	}

	void disableFadingEdges(Context context) {
		this.setHorizontalFadingEdgeEnabled(false);
		this.setVerticalFadingEdgeEnabled(false);
	}

	/**
	 * leadingCount is the number of leading children whose widths make up the first scroll offset.
	 */
	public void attachLayoutListener(ViewGroup layout, View[] children, int leadingCount,
			LayoutSizePolicy layoutSizePolicy) {
		// The listener fires on the next global layout, once the view has its measured size, and
		// removes itself after one run. Calling this again sets up another pass.
		MenuLayoutListener layoutListener = new MenuLayoutListener(this, layout, children,
				leadingCount, layoutSizePolicy);
		this.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

}
