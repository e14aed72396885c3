package util.time.clock;

/**
 * The wall clock the app reads its cache times from.
 */
public class Clock {
	private static final Clock sClock = new Clock();

	public static Clock getInstance() {
		return sClock;
	}

	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
