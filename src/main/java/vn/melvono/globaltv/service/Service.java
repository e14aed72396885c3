/*
 * Fetches the country menu and each country's channel list as JSON, turns them into model objects
 * with Gson, and keeps copies in SharedPreferences. Each fetch first asks canLoadFromCache whether
 * its stored timestamp is still fresh. If it is, and a cached string exists, that string is
 * parsed. Otherwise the data is requested over HTTP from a primary source, then a fallback, and
 * the result is written back to the cache.
 */
package vn.melvono.globaltv.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.melvono.globaltv.model.Channel;
import vn.melvono.globaltv.model.Country;
import vn.melvono.globaltv.model.MenuLeft;
import vn.melvono.globaltv.model.Message;
import vn.torratro.android.common.image.NetworkClient;

public class Service extends NetworkClient {

	private static final String TAG = Service.class.getSimpleName();

	/**
	 * Cache lifetime in milliseconds, which is 24 hours. Callers scale it: a factor of 0.1 gives
	 * 8,640,000 ms, or 2.4 hours.
	 */
	private static final long MAX_CACHE_TIME = 86400000;

	private String version = "";
	private SharedPreferences mSharedPreferences;

	public Service(Context context) {
		super(context);
		
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The preferences file name carries the app version, so cached data and timestamps written
		// under another version are not read. If the lookup fails, the default version is kept.
		mSharedPreferences = context.getSharedPreferences("GlobalTV" + version, Context.MODE_PRIVATE);
	}

	private void cacheChannels(String countryName, String channelJson) {
		try {
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(countryName, channelJson);
			ed.commit();
		}
		catch (Exception e) {
		}
	}

	private void cacheMenuLeft(String menuJSON) {
		try {
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString("PREF_MENU_LEFT", menuJSON);
			ed.commit();
		}
		catch (Exception e) {
		}
	}

	/**
	 * Freshness check for the menu, using the full 24-hour window under one shared timestamp key.
	 */
	private boolean canLoadFromCache() {
		return canLoadFromCache("PREF_CACHE_TIME", 1.0f);
	}

	/**
	 * Returns true while less than MAX_CACHE_TIME times cacheTime has passed since the time stored
	 * under timeKey. A missing key reads as 0, so a first check is stale. When stale, it stores
	 * the current time before returning false, so the window restarts at the check rather than
	 * after a successful download.
	 */
	private boolean canLoadFromCache(String timeKey, float cacheTime) {
		long preCacheTime = mSharedPreferences.getLong(timeKey, 0);
		long currentTime = System.currentTimeMillis();
		
		if (currentTime - preCacheTime < (MAX_CACHE_TIME * cacheTime)) {
			return true;
		}
		else {
			try {
				SharedPreferences.Editor ed = mSharedPreferences.edit();
				ed.putLong(timeKey, currentTime);
				ed.commit();
			}
			catch (Exception e) {
			}
			return false;
		}
	}

	public List<Channel> getChannles(Country country) throws JSONException {
		JSONObject response;
		List<Channel> channels = null;
		
		String channelJSON = mSharedPreferences.getString(country.getName(), null);
		// canLoadFromCache runs first and may restamp the time even when no channel JSON is
		// stored. The cache is used only if both conditions hold. Each country has its own
		// timestamp and a 0.1 factor.
		if (canLoadFromCache("PREF_CACHE_TIME_" + country.getName(), 0.1f) && channelJSON != null) {
			
			// load from cache
			Type arrayListChannelType = new CachedChannelListTypeToken(this).getType();
			channels = new Gson().fromJson(channelJSON, arrayListChannelType);
		}
		else {
			// load from link, falling back to the next server on failure
			try {
				// Tries link entry 1, and on any exception tries entry 2. A failure of the second
				// request propagates to the caller.
				response = makeHttpRequest(country.getLinkServers().getLink()[1].getUrl(), GET, null);
			}
			catch (Exception e) {
				response = makeHttpRequest(country.getLinkServers().getLink()[2].getUrl(), GET, null);
			}

			// Only the Channels.channel array is kept, and that array string is what gets cached
			// under the country name.
			JSONArray jsonArray = response.getJSONObject("Channels").getJSONArray("channel");
			channelJSON = jsonArray.toString();
			Type arrayListChannelType = new ChannelListTypeToken(this).getType();
			
			// parse to list channel
			channels = new Gson().fromJson(channelJSON, arrayListChannelType);

			// cache channels
			cacheChannels(country.getName(), channelJSON);
		}

		return channels;
	}

	public MenuLeft getMenuLeft() throws JSONException {
		JSONObject response;
		MenuLeft menuLeft = new MenuLeft();
		String menuLeftJSONString = mSharedPreferences.getString("PREF_MENU_LEFT", null);
		
		// The cached menu is the whole response, so it goes through the same parsing below as a
		// fresh download.
		if (canLoadFromCache() && menuLeftJSONString != null) {
			response = new JSONObject(menuLeftJSONString);
		}
		else {
			// load lastest data
			try {
				// request for link dropbox
				response = makeHttpRequest("https://dl.dropboxusercontent.com/s/menufileid/MenuLeft.json.txt?dl=1&token_hash=YOUR_TOKEN_HASH", GET,
						null);
			}
			catch (Exception e) {
				// fallback server
				response = makeHttpRequest("https://menu-host.example/static/MenuLeft.json.txt", GET, null);
			}
		}

		// Construct the process for messages
		JSONObject messageAndCountries = response.getJSONObject("MainPageEntity");
		// The Message value is taken as a string and parsed by Gson into the Message model.
		String messageJSONString = messageAndCountries.getString("Message");
		Gson gson = new Gson();
		Message message = gson.fromJson(messageJSONString, Message.class);
		menuLeft.setMessage(message);

		// Construct the process for channel countries
		JSONArray jsonArray = messageAndCountries.getJSONObject("ChannelCountries").getJSONArray("CountryItem");
		String countries = jsonArray.toString();
		Type countryType = new CountryListTypeToken(this).getType();
		gson = new Gson();
		List<Country> countryList = gson.fromJson(countries, countryType);
		menuLeft.setCountries(countryList);

		// The response is written back on every call, including when it came from the cache.
		cacheMenuLeft(response.toString());
		return menuLeft;
	}

	/**
	 * The timeout argument is ignored: connects are fixed at 5000 ms.
	 */
	@Override
	protected void setConnectionTimeout(HttpParams params, int timeout) {
		super.setConnectionTimeout(params, 5000);
	}

	/**
	 * The timeout argument is ignored: socket reads are fixed at 10000 ms.
	 */
	@Override
	protected void setSocketTimeout(HttpParams params, int timeout) {
		super.setSocketTimeout(params, 10000);
	}

	/**
	 * Empty override, so messages passed to log are discarded.
	 */
	@Override
	protected void log(String message) {
	}
}
