/*
 * Shows remote images in ImageViews. load names two cache files from the URL and queues an
 * ImageFetchTask on a queue shared by all loaders, which runs it off the UI thread.
 * ImageResultCallback then sets the bitmap and calls onLoaded, or calls onFailed. Subclasses can
 * override those hooks and getFileName. The constructors create both cache directories.
 */
package vn.torratro.android.common.image;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;

import vn.torratro.android.common.async.BaseAsyncTaskResult;
import vn.torratro.android.common.async.BaseServiceAsycnTaskQueue;
import vn.torratro.android.common.async.BaseServiceAsyncTask;
import vn.torratro.android.common.data.MD5;

public class ImageLoader {
	private static final String TAG = "BaseImageLoader";

	/**
	 * The default cache root under external storage, read once when the class loads; small and
	 * large copies go in sibling subfolders.
	 */
	private static final String PATH_DEFAULT = new StringBuilder().append(
			Environment.getExternalStorageDirectory().getPath())
			.append("/Android/data/vn.melvono.app/picture").toString();

	private static final String PATH_PICTURE_LARGE_DEFAULT = new StringBuilder()
			.append(PATH_DEFAULT).append("/large").toString();

	private static final String PATH_PICTURE_SMALL_DEFAULT = new StringBuilder()
			.append(PATH_DEFAULT).append("/small").toString();

	/**
	 * One queue, and so one worker thread, for every loader in the process. It is created on the
	 * first fetch.
	 */
	private static BaseServiceAsycnTaskQueue sServiceAsycnTaskQueue;

	Context mContext;

	/**
	 * ImageFetchTask uses it to open the download stream; it is built without a context.
	 */
	NetworkClient mService = new NetworkClient();

	private String mPathPictureLarge;

	private String mPathPictureSmall;

	/**
	 * mContext stays null here, and ImageFetchTask passes it to BitmapUtils.transform when
	 * params.scale is set.
	 */
	public ImageLoader() {
		this(PATH_PICTURE_SMALL_DEFAULT, PATH_PICTURE_LARGE_DEFAULT);
	}

	public ImageLoader(Context context) {
		this(PATH_PICTURE_SMALL_DEFAULT, PATH_PICTURE_LARGE_DEFAULT);
		mContext = context;
	}

	public ImageLoader(Context context, String pathSmall, String pathLarge) {
		this(pathSmall, pathLarge);
		mContext = context;
	}

	public ImageLoader(String pathSmall, String pathLarge) {
		mPathPictureSmall = pathSmall;
		mPathPictureLarge = pathLarge;
		// The mkdirs results are ignored; if a directory can't be made, later cache writes fail
		// and are only logged.
		createDirectory();
	}

	private void addToQueue(BaseServiceAsyncTask task) {
		// The first call creates the queue, which starts its worker thread.
		if (sServiceAsycnTaskQueue == null)
			sServiceAsycnTaskQueue = new BaseServiceAsycnTaskQueue();
		sServiceAsycnTaskQueue.add(task);
	}

	private void createDirectory() {
		new File(mPathPictureLarge).mkdirs();
		new File(mPathPictureSmall).mkdirs();
	}

	private void fetch(String url, ImageLoadParams params,
			BaseAsyncTaskResult callback) {
		// Both copies use the name getFileName gives for the URL, one in each cache directory.
		// Overriding getFileName therefore changes where cached images are looked up and stored.
		String fileName = getFileName(url);
		String smallPath = String.format("%s/%s", mPathPictureSmall, fileName);
		String largePath = String.format("%s/%s", mPathPictureLarge, fileName);
		BaseServiceAsyncTask task = new ImageFetchTask(this, url,
				smallPath, largePath, params, callback);
		addToQueue(task);
	}

	final void log(String msg) {
		if (msg != null)
			Log.d(TAG, msg);
	}

	/**
	 * The result is joined to a directory path without escaping, so it must be a valid single file
	 * name.
	 */
	protected String getFileName(String url) {
		return MD5.generateMD5(url);
	}

	/**
	 * Returns a new instance each time, so a caller can change its fields without affecting other
	 * loads.
	 */
	public ImageLoadParams getParams() {
		return new ImageLoadParams();
	}

	/**
	 * <code>load</code> a photo from an url without the small cache
	 * 
	 * @param imageView
	 *            a view;
	 * @param url
	 *            the url of photo
	 */
	public void load(ImageView imageView, String url) {
		ImageLoadParams params = getParams();
		// Only the small cache is off: the large copy is still read and written, and the full
		// bitmap is the result.
		params.cacheSmall = false;
		load(imageView, url, params);
	}

	/**
	 * <code>load</code> a photo from an url with the given options
	 * 
	 * @param imageView
	 *            the view;
	 * @param url
	 *            the url of photo;
	 * @param params
	 *            {@link ImageLoadParams} the Options;
	 */
	public void load(ImageView imageView, String url, ImageLoadParams params) {
		// A null view, URL or params makes this a silent no-op: no task is queued, and neither
		// onLoaded nor onFailed runs.
		if (imageView != null && url != null && params != null)
			fetch(url, params, new ImageResultCallback(this, imageView));
	}

	/**
	 * <code>onFailed</code> called when the image could not be loaded
	 * 
	 * @param imageView
	 *            the view the image was meant for
	 */
	public void onFailed(ImageView imageView) {
	}

	/**
	 * Runs on the UI thread after the bitmap is set on the view; it is empty by default.
	 */
	public void onLoaded(ImageView imageView) {
	}
}
