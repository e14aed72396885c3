/*
 * Process-wide holder of a navigation bar view and a map from view ids to views. init builds it
 * either by walking the bar's view tree for views with ids or from a given map, then runs
 * ViewUtils.setupViewTree on the bar. Children copy getNavigationViewsVisibility as their default
 * map, and the group pushes a child's map back through changeNavigationViewsVisibility. Each init
 * replaces the instance, while maps that children already copied stay as they were.
 */
package vn.torratro.android.common.activity.group;

import android.app.Activity;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.torratro.android.common.exception.CommonException;
import vn.torratro.android.common.util.ViewUtils;

public class NavigationBar {

	private static NavigationBar sNavigationBar;

	public static NavigationBar getInstance() {
		if (sNavigationBar == null) {
			try {
				// The exception is thrown and caught only to print a stack trace; callers still
				// get null.
				throw new CommonException(
						"NavigationBar has not initialized. You must call init() before call getInstance()");
			} catch (CommonException e) {
				e.printStackTrace();
			}
		}
		return sNavigationBar;
	}

	public static void init(Activity activity, View view) {
		// Overloads without a visibility default to GONE.
		init(activity, view, View.GONE);
	}

	public static void init(Activity activity, View view, int defaultVisibility) {
		sNavigationBar = new NavigationBar(view, defaultVisibility);
		ViewUtils.setupViewTree(activity, sNavigationBar.getNavigationBarView(), new ArrayList<>());
	}

	public static void init(Activity activity, View view, SparseArray<View> views) {
		init(activity, view, views, View.GONE);
	}

	public static void init(Activity activity, View view, SparseArray<View> views,
			int defaultVisibility) {
		sNavigationBar = new NavigationBar(view, views, defaultVisibility);
		ViewUtils.setupViewTree(activity, sNavigationBar.getNavigationBarView(), new ArrayList<>());
	}

	private int mCount = 0;
	private int mDefaultVisibility;
	private View mNavigationBarView;
	private SparseArray<View> mNavigationViews;

	/**
	 * Unlike the map constructor, this one leaves the views' current visibility alone; the default
	 * reaches them later only through children's maps.
	 */
	private NavigationBar(View view, int defaultVisibility) {
		mNavigationBarView = view;
		mDefaultVisibility = defaultVisibility;
		mNavigationViews = new SparseArray<View>();
		setupNavigationViews(mNavigationBarView);
	}

	private NavigationBar(View view, SparseArray<View> views, int defaultVisibility) {
		mNavigationBarView = view;
		mNavigationViews = views;
		mDefaultVisibility = defaultVisibility;
		applyNavigationViewsVisibility();
	}

	private void applyNavigationViewsVisibility() {
		int count = mNavigationViews.size();
		int key;
		for (int i = 1; i < count; i++) {
			key = mNavigationViews.keyAt(i);
			mNavigationViews.get(key).setVisibility(mDefaultVisibility);
		}
	}

	/**
	 * Depth-first over the tree, root included; a repeated id keeps the last view visited.
	 */
	private void setupNavigationViews(View view) {
		if (view.getId() != View.NO_ID) {
			mNavigationViews.put(view.getId(), view);
		}
		if (view instanceof ViewGroup) {
			int count = ((ViewGroup) view).getChildCount();
			for (int i = 0; i < count; i++) {
				View child = ((ViewGroup) view).getChildAt(i);
				setupNavigationViews(child);
			}
		}
	}

	public void changeNavigationViewsVisibility(SparseIntArray views) {
		// Only ids listed in the given map change; a null map or a missing view map changes
		// nothing.
		if (mNavigationViews != null && views != null) {
			int count = views.size();
			int key, value;
			for (int i = 0; i < count; i++) {
				key = views.keyAt(i);
				value = views.get(key);
				mNavigationViews.get(key).setVisibility(value);
			}
		}
	}

	public int getDefaultVisibility() {
		return mDefaultVisibility;
	}

	public View getNavigationBarView() {
		return mNavigationBarView;
	}

	public SparseArray<View> getNavigationViews() {
		return mNavigationViews;
	}

	public SparseIntArray getNavigationViewsVisibility() {
		// A new map on each call, so each child edits its own copy.
		SparseIntArray visibilities = new SparseIntArray();
		if (mNavigationViews != null) {
			int count = mNavigationViews.size();
			int key;
			for (int i = 1; i < count; i++) {
				key = mNavigationViews.keyAt(i);
				visibilities.put(key, getDefaultVisibility());
			}
		}
		return visibilities;
	}

	public View getView(int id) {
		// Null for an id the bar doesn't hold.
		return mNavigationViews.get(id);
	}

	public void setNavigationBarView(View navigationBarView) {
		mNavigationBarView = navigationBarView;
	}

	/**
	 * Replaces the map without applying any visibility.
	 */
	public void setNavigationViews(SparseArray<View> navigationViews) {
		mNavigationViews = navigationViews;
	}
}
