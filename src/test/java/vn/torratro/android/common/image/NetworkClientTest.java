/*
 * Tests how NetworkClient builds requests, using a local echo server that returns each request's
 * method, raw query, Content-Type and body as JSON. Each test gets a new server on a free port,
 * stopped in @After. The tests cover GET and DELETE with query parameters, a POST of a JSON
 * payload, an image upload, and PUT, which the client rejects.
 */
package vn.torratro.android.common.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import vn.melvono.globaltv.AppTestRunner;
import vn.torratro.android.common.image.json.JsonPayload;

@RunWith(AppTestRunner.class)
public class NetworkClientTest {
	private HttpServer server;
	private String url;

	/** Answers each request with its method, query, content type and body as JSON. */
	@Before
	public void startEcho() throws Exception {
		// Port 0 picks a free port, and url is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			JSONObject echo = new JSONObject();
			try {
				echo.put("method", exchange.getRequestMethod());
				echo.put("query", exchange.getRequestURI().getRawQuery());
				echo.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
				echo.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			} catch (Exception e) {
				// put throws the checked JSONException, which an HttpHandler lambda cannot throw,
				// so it is wrapped.
				throw new IllegalStateException(e);
			}
			byte[] body = echo.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
	}

	@After
	public void stopEcho() {
		server.stop(0);
	}

	@Test
	public void getSendsEncodedQueryParams() throws Exception {
		// A LinkedHashMap keeps insertion order, so the query string can be compared exactly.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("q", "a b&c");
		params.put("page", "2");
		JsonPayload response = new NetworkClient().makeHttpRequest(url, NetworkClient.GET, params);
		assertEquals("GET", response.getString("method"));
		// Values are form-encoded, with space as + and & as %26, and every pair ends with &, the
		// last one included.
		assertEquals("q=a+b%26c&page=2&", response.getString("query"));

		JSONObject noParams = new NetworkClient().getJsonFromUrl(url, NetworkClient.DELETE, null);
		assertEquals("DELETE", noParams.getString("method"));
		// With null params no query is sent at all, so the raw query echoes back as JSON null.
		assertTrue(noParams.isNull("query"));
	}

	@Test
	public void postSendsTheJsonPayload() throws Exception {
		JsonPayload payload = new JsonPayload(new JSONObject("{\"name\":\"Việt\"}"));
		JsonPayload response = new NetworkClient().makeHttpRequest(url, payload);
		assertEquals("POST", response.getString("method"));
		assertEquals("application/json", response.getString("type"));
		// The non-ASCII name arrives intact after the echo server decodes the body as UTF-8.
		assertEquals("Việt", new JSONObject(response.getString("body")).getString("name"));

		JSONObject upload = new NetworkClient().uploadImage(url, new ByteArrayInputStream(new byte[] { 1, 2, 3 }));
		// uploadImage sends the stream with a binary/octet-stream content type.
		assertEquals("binary/octet-stream", upload.getString("type"));
	}

	@Test
	public void putIsAnInvalidMethod() {
		try {
			// PUT is rejected with an exception whose message is "Invalid Http Method", so
			// reaching fail() means no exception was thrown.
			new NetworkClient().getJsonFromUrl(url, NetworkClient.PUT, null);
			fail();
		} catch (Exception e) {
			assertEquals("Invalid Http Method", e.getMessage());
		}
	}
}
