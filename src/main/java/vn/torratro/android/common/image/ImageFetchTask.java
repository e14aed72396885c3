/*
 * A background job that produces one bitmap for a URL. It reads a cached small or large file first
 * and downloads only when neither can be used. A download is decoded and optionally transformed.
 * It is then written to the large and small cache paths as the params allow. The resized small
 * copy becomes the result when it is cached. The callback then gets the bitmap, or null when
 * inBackground threw.
 */
package vn.torratro.android.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import vn.torratro.android.common.async.BaseAsyncTaskResult;
import vn.torratro.android.common.async.BaseServiceAsyncTask;
import vn.torratro.android.common.util.BitmapUtils;
import vn.torratro.android.common.util.BitmapWriter;

class ImageFetchTask extends BaseServiceAsyncTask {
	final ImageLoader imageLoader;
	private final String url;
	private final BaseAsyncTaskResult callback;
	private final ImageLoadParams params;
	private final String smallPath;
	private final String largePath;
	private Bitmap result;

	ImageFetchTask(ImageLoader imageLoader, String url, String smallPath,
			String largePath, ImageLoadParams params,
			BaseAsyncTaskResult callback) {
		this.imageLoader = imageLoader;
		this.url = url;
		this.smallPath = smallPath;
		this.largePath = largePath;
		this.params = params;
		this.callback = callback;
	}

	@Override
	protected void inBackground(Object... params) throws IOException {
		imageLoader.log(url);
		File smallFile = new File(smallPath);
		File largeFile = new File(largePath);
		// The small file is checked before the large one, and each is used only when its flag is
		// set. So load(ImageView, String), which clears cacheSmall, reads the large file or
		// downloads. A file that decodeFile cannot decode gives null, which reaches onSuccess and
		// shows as failure.
		if (smallFile.exists() && this.params.cacheSmall)
			result = BitmapFactory.decodeFile(smallPath);
		else if (largeFile.exists() && this.params.cacheLarge)
			result = BitmapFactory.decodeFile(largePath);
		else {
			// Any IOException from opening or decoding ends the task in onError. The finally
			// closes the stream even when decoding throws.
			InputStream inputStream = imageLoader.mService.getInputStream(url);

			Bitmap bitmap;
			try {
				bitmap = BitmapUtils.decode(inputStream);
			} finally {
				inputStream.close();
			}

			// Passes mContext, which is null when the loader was built without a Context.
			if (this.params.scale)
				bitmap = BitmapUtils.transform(imageLoader.mContext, bitmap,
						this.params.sampleSize);

			// Cache write failures are only logged, and the partial file removed; the bitmap is
			// still returned.
			if (this.params.cacheLarge) {
				try (OutputStream outputStream = new FileOutputStream(largePath)) {
					BitmapWriter.write(bitmap, outputStream);
				} catch (Exception e) {
					largeFile.delete();
					imageLoader.log(e.getMessage());
				}
			}
			if (this.params.cacheSmall) {
				// The small copy is built from the possibly transformed bitmap, at params.height
				// by params.width with params.scaleType.
				Bitmap b = BitmapUtils.resize(bitmap, this.params.scaleType,
						this.params.height, this.params.width);
				try (OutputStream outputStream = new FileOutputStream(smallPath)) {
					BitmapWriter.write(b, outputStream);
				} catch (Exception e) {
					smallFile.delete();
					imageLoader.log(e.getMessage());
				}
				result = b;
			} else {
				result = bitmap;
			}
		}
	}

	@Override
	protected void onError(Exception e) {
		// The exception is dropped, and the callback only sees null, which ImageResultCallback
		// treats as failure.
		callback.onResult(null);
	}

	@Override
	protected void onSuccess() {
		callback.onResult(result);
	}
}
