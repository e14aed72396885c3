/*
 * waitUntil runs the main looper in 10 ms steps of simulated time, with a real 10 ms sleep between
 * steps, so work from background threads gets posted and handled; it fails after 1000 rounds.
 * serveMenu starts plain and TLS servers that map each request path onto a file below
 * stubs/menu-server. Either server leaves its port alone when something already holds it.
 */
package vn.melvono.globaltv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Runs the main looper until a condition holds, and serves stubs/menu-server on 127.0.0.1, over
 * HTTP on port 80 and HTTPS on port 443, unless it is already served there.
 */
public final class TestSupport {

	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.call()) {
				return;
			}
			// The real sleep gives background threads time to finish and post their results, since
			// idling only advances the looper's clock.
			Thread.sleep(10);
		}
		// 1000 rounds of a 10 ms sleep make up the 10 s in the message.
		fail("condition not met in 10 s");
	}

	/** The device's network as Wi-Fi; Robolectric's default reads as slow mobile data. */
	public static void useWifi() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	public static void serveMenu() throws Exception {
		serve(HttpServer.create(), 80);
		// HTTPS with the certificate for menu-host.example that the JVM trusts (pom.xml's argLine).
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/menu-server.p12")) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		// Null trust managers and a null random source take the defaults; only the server's own
		// key is configured.
		tls.init(keys.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create();
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		serve(https, 443);
	}

	private static void serve(HttpServer server, int port) throws IOException {
		try {
			// Backlog 0 means the system default.
			server.bind(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (BindException alreadyServed) {
			// The README's start command, or an earlier sandbox, serves it.
			return;
		}
		server.createContext("/", TestSupport::serveFile);
		server.start();
	}

	private static void serveFile(HttpExchange exchange) throws IOException {
		// The request path is appended to the stub directory, so /a/b.json reads
		// stubs/menu-server/a/b.json.
		File file = new File("stubs/menu-server" + exchange.getRequestURI().getPath());
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
		// Length -1 declares no body, which fits both a 404 and an empty file; an existing empty
		// file still gets 200.
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
