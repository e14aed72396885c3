package vn.melvono.globaltv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Runs the main looper until a condition holds, and serves stubs/menu-server on 127.0.0.1:80
 * unless it is already served there.
 */
public final class TestSupport {

	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.call()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("condition not met in 10 s");
	}

	/** The device's network as Wi-Fi; Robolectric's default reads as slow mobile data. */
	public static void useWifi() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	public static void serveMenu() throws IOException {
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", TestSupport::serveFile);
			server.start();
		} catch (BindException alreadyServed) {
			// The README's start command, or an earlier sandbox, serves it.
		}
	}

	private static void serveFile(HttpExchange exchange) throws IOException {
		File file = new File("stubs/menu-server" + exchange.getRequestURI().getPath());
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
