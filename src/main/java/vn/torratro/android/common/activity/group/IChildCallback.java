package vn.torratro.android.common.activity.group;

public interface IChildCallback {
	/** Được gọi khi quay lại child này bằng back **/
	public void handleBack();

	/**
	 * Called instead of handleBack() when back was given a non-null object.
	 */
	public void handleBack(Object object);

	/** Được gọi khi child tạo lại sau khi minimize **/
	public void handleResume();
}
