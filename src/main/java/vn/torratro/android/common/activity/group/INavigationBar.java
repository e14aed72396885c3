/*
 * Exposes a child's navigation visibility map and its bar setup hook.
 */
package vn.torratro.android.common.activity.group;

import android.util.SparseIntArray;

public interface INavigationBar {
	public SparseIntArray getNavigationViewsVisibility();

	public void initNavigationBarEvent();
}
