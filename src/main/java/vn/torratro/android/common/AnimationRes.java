/*
 * Holds int constants for animations. BaseFragmentActivity passes slide_in_right and
 * slide_out_left as the enter and exit animations of a fragment transaction.
 */
package vn.torratro.android.common;

public final class AnimationRes {
	public static final int rotation_left = 2130968576;
	public static final int rotation_right = 2130968577;
	public static final int slide_in_left = 2130968578;
	public static final int slide_in_right = 2130968579;
	public static final int slide_out_left = 2130968580;
	public static final int slide_out_right = 2130968581;
}
