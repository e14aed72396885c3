/*
 * Declares a final class with no members, so it offers nothing to call.
 */
package vn.torratro.android.common;

public final class CommonHelper {
}
