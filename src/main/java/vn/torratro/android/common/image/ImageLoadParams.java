/*
 * Options for one load, read by ImageFetchTask. ImageLoader.getParams returns a fresh instance
 * with these defaults.
 */
package vn.torratro.android.common.image;

public class ImageLoadParams {
	public boolean cacheSmall = true;
	public boolean cacheLarge = true;
	public boolean scale = false;
	public int scaleType = -1;
	public int width = 150;
	public int height = 150;
	public int sampleSize = 5;
}
