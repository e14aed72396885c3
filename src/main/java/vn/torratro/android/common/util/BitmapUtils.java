package vn.torratro.android.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class BitmapUtils {

	public static Bitmap decode(InputStream inputStream) {
		return BitmapFactory.decodeStream(inputStream);
	}

	/**
	 * The small copy at width by height; scaleType -1, the default, stretches to that size.
	 */
	public static Bitmap resize(Bitmap bitmap, int scaleType, int height, int width) {
		// The parameters are height then width, while createScaledBitmap takes width first.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * Scales the bitmap down by sampleSize on each side.
	 */
	public static Bitmap transform(Context context, Bitmap bitmap, int sampleSize) {
		// The max keeps each side at least 1 px, e.g. a 3 px width with sampleSize 4 gives 1, not
		// 0. sampleSize must be positive.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / sampleSize),
				Math.max(1, bitmap.getHeight() / sampleSize), true);
	}
}
