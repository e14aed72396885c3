package lib.util.id;

/**
 * Gives a new stamp on each call, always larger than the one before; the clock in milliseconds
 * when it has moved on.
 */
public class StampProvider {
	private static final StampProvider sStampProvider = new StampProvider();

	public static StampProvider getInstance() {
		return sStampProvider;
	}

	private long mLastStamp = 0;

	public synchronized long getStamp() {
		mLastStamp = Math.max(mLastStamp + 1, System.currentTimeMillis());
		return mLastStamp;
	}
}
