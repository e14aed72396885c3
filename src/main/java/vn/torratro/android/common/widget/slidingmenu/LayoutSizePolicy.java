/*
 * Decides the size of each child: prepare runs once per layout pass, then computeSize runs once
 * for each child.
 */
package vn.torratro.android.common.widget.slidingmenu;

public interface LayoutSizePolicy {

	void prepare();

	void computeSize(int index, int availableWidth, int availableHeight, int[] outSizes);
}
