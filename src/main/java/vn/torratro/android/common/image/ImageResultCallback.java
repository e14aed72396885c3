/*
 * Delivers an ImageFetchTask result to its view. Null means failure and goes to the loader's
 * onFailed. Anything else is cast to Bitmap and set on the view, then reported through onLoaded.
 */
package vn.torratro.android.common.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import vn.torratro.android.common.async.BaseAsyncTaskResult;

class ImageResultCallback extends BaseAsyncTaskResult {
	final ImageLoader imageLoader;
	private final ImageView view;

	ImageResultCallback(ImageLoader imageLoader, ImageView view) {
		this.imageLoader = imageLoader;
		this.view = view;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			imageLoader.onFailed(view);
		} else {
			Bitmap bitmap = (Bitmap) result;
			view.setImageBitmap(bitmap);
			imageLoader.onLoaded(view);
		}
	}
}
