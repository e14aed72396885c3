/*
 * Sets up the shared image loader with fixed picture folders under external storage, one for small
 * and one for large images. Both constructors pass them in small-then-large order. The paths are
 * fixed once, when the class loads.
 */
package vn.melvono.globaltv.service;

import android.content.Context;
import android.os.Environment;

public class ImageLoader extends vn.torratro.android.common.image.ImageLoader {

	private static final String PATH_DEFAULT = Environment.getExternalStorageDirectory().getPath() + "/Android/data/vn.melvono.app/picture";
	private static final String PATH_PICTURE_LARGE_DEFAULT = PATH_DEFAULT + "/large";
	private static final String PATH_PICTURE_SMALL_DEFAULT = PATH_DEFAULT + "/small";
	
	public ImageLoader() {
		super(PATH_PICTURE_SMALL_DEFAULT, PATH_PICTURE_LARGE_DEFAULT);
	}

	public ImageLoader(Context context) {
		super(context, PATH_PICTURE_SMALL_DEFAULT, PATH_PICTURE_LARGE_DEFAULT);
	}
}
