package vn.torratro.android.common.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

import vn.torratro.android.common.image.json.JsonPayload;
import vn.torratro.android.common.util.AppLog;

/**
 * Perform client requests to an external API.
 * 
 */
public class NetworkClient {

	/**
	 * Codes for the method argument of getJsonFromUrl. PUT has no case there and fails as an
	 * invalid method.
	 */
	public final static int DELETE = 2;
	public final static int GET = 0;
	public final static int POST = 1;
	public final static int PUT = 3;

	/**
	 * The application context.
	 */
	protected Context mContext;

	/**
	 * Message for when no network connection is available.
	 */
	protected String mNetworkUnavailableMessage = "Network Unavailable";

	/**
	 * Construct a new {@link NetworkClient}.
	 */
	public NetworkClient() {

	}

	/**
	 * Construct a new {@link NetworkClient} with the given appliation context.
	 * 
	 * @param context
	 *            the application context.
	 */
	public NetworkClient(Context context) {
		this.mContext = context;
	}

	/**
	 * 
	 * <code>buildParams</code> a method build params for url like as
	 * ?1=2&3=4&...
	 * 
	 * @param url
	 * @param params
	 * @return String
	 * @throws UnsupportedEncodingException
	 */
	private String buildParams(String url, Map<String, String> params)
			throws UnsupportedEncodingException {
		// Example: "/p" with {q: "a b"} gives "/p?q=a+b&". Keys are not encoded, a trailing &
		// stays, order follows the map, and an empty map adds just "?". A null map leaves the url
		// as it is.
		if (params != null) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("?");
			Set<Entry<String, String>> entries = params.entrySet();
			for (Entry<String, String> entry : entries) {
				stringBuilder.append(entry.getKey()).append("=")
						.append(URLEncoder.encode(entry.getValue(), "utf-8"))
						.append("&");
			}
			url = url + stringBuilder.toString();
		}
		return url;
	}

	/**
	 * Create a {@link JSONObject} from the get {@link InputStream}.
	 * 
	 * @param inputStream
	 *            the {@link InputStream}.
	 * @return the {@link JSONObject}.
	 */
	private JSONObject getJsonFromInputStream(InputStream inputStream) {
		JSONObject jsonObject = null;
		JSONObject defaultValue = new JSONObject();

		try {
			// The body is read as UTF-8 through an 8-char buffer, and every line gets its newline
			// back.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream, "utf-8"), 8);
			StringBuilder stringBuilder = new StringBuilder();

			for (String line = null; (line = reader.readLine()) != null;) {
				stringBuilder.append(line + "\n");
			}

			inputStream.close();
			String result = stringBuilder.toString();
			log(result);

			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e) {
				jsonObject = defaultValue;
			}
		} catch (IOException e) {
			// Rethrows the IOException itself, unwrapped and undeclared.
			throw NetworkClient.<RuntimeException> rethrow(e);
		}

		return jsonObject;
	}

	/**
	 * Execute the given Http Client.
	 * 
	 * @param httpbase
	 *            the Http Client to execute.
	 * @return the {@link JSONObject} response.
	 */
	protected JSONObject executeHttpClient(HttpRequestBase httpbase) {
		JSONObject jsonObject = null;

		// Builds a new client on each call, with 5 s to connect and 15 s between data packets, and
		// shuts it down after the call.
		HttpParams defaultParams = new BasicHttpParams();
		setConnectionTimeout(defaultParams, 5000);
		setSocketTimeout(defaultParams, 15000);
		HttpClient httpClient = new DefaultHttpClient(defaultParams);
		HttpResponse httpResponse = null;

		try {
			// The status code is not checked; any response body is parsed the same way.
			httpResponse = httpClient.execute(httpbase);
			HttpEntity entity = httpResponse.getEntity();
			InputStream inputStream = entity.getContent();

			jsonObject = getJsonFromInputStream(inputStream);

		} catch (IOException e) {
			throw NetworkClient.<RuntimeException> rethrow(e);
		} finally {
			// Closes the connection, and with it the body's stream when reading it failed.
			httpClient.getConnectionManager().shutdown();
		}

		return jsonObject;
	}

	/**
	 * Get the {@link InputStream} from the give url.
	 * 
	 * @param url
	 *            the to parse.
	 * @return the {@link InputStream} response.
	 * @throws IOException
	 *             if an I/O error occurs creating the input stream.
	 */
	protected InputStream getInputStream(String url) throws IOException {
		// The same timeouts as in executeHttpClient; the caller must close the stream.
		URLConnection connection = new URL(url).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(15000);
		return connection.getInputStream();
	}

	/**
	 * Get the response from the give url.
	 * 
	 * @param url
	 *            the url to parse.
	 * @param method
	 *            the {@link NetworkClient} method (ie POST or GET).
	 * @param params
	 *            the parameters to add to the {@link HttpPost}
	 * @return the {@link JSONObject} response.
	 */
	public JSONObject getJsonFromUrl(String url, int method,
			Map<String, String> params) {
		JSONObject jsonObject = null;
		try {
			// Parameters always go in the query string, also for POST and DELETE, which send no
			// body.
			url = buildParams(url, params);
			log(url);

			HttpRequestBase httpbase = null;
			switch (method) {
			case GET:
				httpbase = new HttpGet(url);
				break;
			case POST:
				httpbase = new HttpPost(url);
				break;
			case DELETE:
				httpbase = new HttpDelete(url);
				break;
			default:
				throw new Exception("Invalid Http Method");
			}

			jsonObject = executeHttpClient(httpbase);
		} catch (Exception e) {
			// Checked exceptions, including the invalid-method one, leave unwrapped.
			throw NetworkClient.<RuntimeException> rethrow(e);
		}
		return jsonObject;
	}

	/**
	 * Get the response from the give url.
	 * 
	 * @param url
	 *            the url to parse.
	 * @param params
	 *            the {@link JSONObject} of parameters to pass to the
	 *            {@link HttpPost}
	 * 
	 * @return the {@link JSONObject} response.
	 */
	public JSONObject getJsonFromUrl(String url, JsonPayload params) {
		JSONObject jsonObject = null;

		HttpPost httpbase = new HttpPost(url);

		// This is always a POST, and a null payload sends it with no body. The payload's toString
		// is sent as UTF-8 JSON.
		if (params != null) {
			try {
				StringEntity se = new StringEntity(params.toString(), "UTF-8");

				se.setContentType("application/json");

				httpbase.setEntity(se); // add the entity to the POST call
			} catch (UnsupportedCharsetException e) {
				throw NetworkClient.<RuntimeException> rethrow(e);
			}
		}

		jsonObject = executeHttpClient(httpbase);

		return jsonObject;
	}

	/**
	 * A utility method to check that the mobile device has network connection.
	 * 
	 * @param context
	 *            the application context.
	 * @return true if an {@link android.net.NetworkInfo} is connected or
	 *         connecting to download data, false otherwise.
	 */
	protected boolean isOnline(Context context) {
		// Uses the context argument, not mContext.
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnectedOrConnecting())
			return true;

		return false;
	}

	/**
	 * Log the given message.
	 * 
	 * @param msg
	 *            the message to log.
	 */
	protected void log(String msg) {
		AppLog.log(msg);
	}

	/**
	 * A utility method to make network requests.
	 * 
	 * @param url
	 *            the url to parse.
	 * @param method
	 *            the {@link NetworkClient} method (ie POST or GET).
	 * @param params
	 *            the parameters to add to the {@link HttpPost}.
	 * @return the {@link JSONObject} response from the API after converting it
	 *         to a {@link JsonPayload} object.
	 * @throws JSONException
	 *             if the API response cannot be correctly cast to
	 *             {@link JsonPayload}.
	 */
	public JsonPayload makeHttpRequest(String url, int method,
			Map<String, String> params) throws JSONException {
		// Network and I/O failures surface as the original exceptions, undeclared, even though the
		// throws clause names only JSONException.
		JSONObject json = getJsonFromUrl(url, method, params);
		return new JsonPayload(json);
	}

	/**
	 * A utility method to make network requests.
	 * 
	 * @param url
	 *            the url to parse.
	 * @param payload
	 *            the payload to post as JSON.
	 * @return the {@link JSONObject} response from the API after converting it
	 *         to a {@link JsonPayload} object.
	 * @throws JSONException
	 *             if the API response cannot be correctly cast to
	 *             {@link JsonPayload}.
	 */
	public JsonPayload makeHttpRequest(String url, JsonPayload payload)
			throws JSONException {
		JSONObject json = getJsonFromUrl(url, payload);
		return new JsonPayload(json);
	}

	/**
	 * Set the Http Connection timeout in milli-seconds.
	 * 
	 * @param params
	 *            {@link HttpParams}.
	 * @param timeoutConnection
	 *            the timeout in milli-seconds (ie 5000).
	 */
	protected void setConnectionTimeout(HttpParams params,
			int timeoutConnection) {
		HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
	}

	/**
	 * Set a message that indicates there are no network connection available.
	 * 
	 * @param message
	 *            the message to set.
	 */
	protected void setNetworkUnavailableMessage(String message) {
		mNetworkUnavailableMessage = message;
	}

	/**
	 * Set the {@link Socket} timeout in milli-seconds which is the timeout for
	 * waiting for data.
	 * 
	 * @param params
	 *            {@link HttpParams}.
	 * @param timeoutSocket
	 *            the timeout in milli-seconds (ie 5000).
	 */
	protected void setSocketTimeout(HttpParams params, int timeoutSocket) {
		HttpConnectionParams.setSoTimeout(params, timeoutSocket);
	}

	public JSONObject uploadImage(String url, InputStream fis) {
		JSONObject jsonObject = null;

		HttpPost httpbase = new HttpPost(url);

		// A length of -1 means unknown, so the body is sent chunked until the stream ends; the
		// stream is not closed here.
		InputStreamEntity reqEntity = new InputStreamEntity(fis, -1);
		reqEntity.setContentType("binary/octet-stream");
		reqEntity.setChunked(true);
		httpbase.setEntity(reqEntity);

		jsonObject = executeHttpClient(httpbase);
		return jsonObject;
	}

	/**
	 * Rethrows the given exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T {
		// Generics erase T, so the cast never fails and the original throwable leaves unchanged.
		// The RuntimeException return type lets callers write throw rethrow(e) so the compiler
		// sees the branch end.
		throw (T) thrown;
	}
}
