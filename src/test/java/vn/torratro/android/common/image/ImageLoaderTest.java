/*
 * Tests ImageLoader against a local HTTP server that returns one PNG file for every path. The
 * first load must come from the network and saves a copy to disk. After the server stops, a second
 * load of the same URL must come from the cache. NATIVE graphics mode makes Robolectric decode
 * bitmaps with real sizes and pixels.
 */
package vn.torratro.android.common.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import vn.melvono.globaltv.AppTestRunner;
import vn.melvono.globaltv.TestSupport;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

	/**
	 * Loading is asynchronous, so the helper polls until the ImageView has a drawable and then
	 * returns its bitmap.
	 */
	private static Bitmap load(ImageLoader loader, String url) throws Exception {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		loader.load(view, url, loader.getParams());
		TestSupport.waitUntil(() -> view.getDrawable() != null);
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void loadsFromTheNetworkThenFromTheSmallCache() throws Exception {
		byte[] png = Files.readAllBytes(new File("stubs/menu-server/static/images/ch_vn_0.png").toPath());
		// Port 0 lets the system pick a free port, which the URL below reads back.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(png);
			}
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ch.png";
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		// The loader takes a directory for small cached images and one for large cached images.
		ImageLoader loader = new ImageLoader(dir + "/small", dir + "/large");

		Bitmap fetched = load(loader, url);
		assertEquals(150, fetched.getWidth());
		assertEquals(0xFFC83C3C, fetched.getPixel(75, 75));
		// The file stored under the large directory, named by getFileName(url), decodes at 80
		// pixels wide, unlike the 150-wide bitmap shown in the view.
		assertEquals(80, android.graphics.BitmapFactory.decodeFile(dir + "/large/" + loader.getFileName(url)).getWidth());

		// With the server stopped, the second load can only succeed from the cache. It still
		// yields a 150-pixel bitmap with the same color, so it is not read from the 80-wide file.
		server.stop(0);
		Bitmap cached = load(loader, url);
		assertEquals(150, cached.getHeight());
		assertEquals(0xFFC83C3C, cached.getPixel(10, 10));
	}
}
