/*
 * Writes a bitmap to a stream as PNG; PNG is lossless, so the quality value 100 has no effect.
 */
package vn.torratro.android.common.util;

import android.graphics.Bitmap;

import java.io.OutputStream;

public final class BitmapWriter {

	public static void write(Bitmap bitmap, OutputStream outputStream) {
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
	}
}
