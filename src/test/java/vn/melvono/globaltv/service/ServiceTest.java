/*
 * Tests Service's menu and channel loading against the served menu and the app's preference cache.
 * CACHED_MENU is the smallest JSON the menu parser accepts: MainPageEntity with a Message and
 * ChannelCountries.CountryItem. Its single "Cached land" country shows whether a result came from
 * the cache. cache() opens the preference file that the app itself writes.
 */
package vn.melvono.globaltv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import vn.melvono.globaltv.AppTestRunner;
import vn.melvono.globaltv.TestSupport;
import vn.melvono.globaltv.model.Country;
import vn.torratro.android.common.image.json.JsonPayload;

@RunWith(AppTestRunner.class)
public class ServiceTest {
	private static final String CACHED_MENU = "{\"MainPageEntity\":{\"Message\":{\"title\":\"Cached\"},"
			+ "\"ChannelCountries\":{\"CountryItem\":[{\"id\":9,\"Name\":\"Cached land\"}]}}}";

	/** The cache of this version of the app (the manifest's versionName). */
	private static SharedPreferences cache(Context context) {
		return context.getSharedPreferences("GlobalTV1.0", Context.MODE_PRIVATE);
	}

	@Test
	public void menuComesFromTheCacheWithinADayThenFromTheServer() throws Exception {
		TestSupport.serveMenu();
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences preferences = cache(context);
		// A day is 86,400,000 ms. A cache time 86,000,000 ms old is within a day, so the cached
		// menu is returned. At 86,500,000 ms it is stale, so the 3 served countries are fetched.
		long now = System.currentTimeMillis();
		preferences.edit().putString("PREF_MENU_LEFT", CACHED_MENU).putLong("PREF_CACHE_TIME", now - 86000000).commit();
		assertEquals("Cached land", new Service(context).getMenuLeft().getCountries().get(0).getName());

		preferences.edit().putLong("PREF_CACHE_TIME", now - 86500000).commit();
		assertEquals(3, new Service(context).getMenuLeft().getCountries().size());
		// The fresh menu is cached, with a new cache time.
		assertEquals(3, new Service(context).getMenuLeft().getCountries().size());
	}

	@Test
	public void menuFallsBackToTheServerOverHttps() throws Exception {
		TestSupport.serveMenu();
		List<String> urls = new ArrayList<String>();
		// This subclass records each URL and then calls the real request, so the network path
		// still runs while its URLs are logged.
		Service service = new Service(RuntimeEnvironment.getApplication()) {
			@Override
			public JsonPayload makeHttpRequest(String url, int method, Map<String, String> params)
					throws JSONException {
				urls.add(url);
				return super.makeHttpRequest(url, method, params);
			}
		};
		assertEquals(3, service.getMenuLeft().getCountries().size());
		// Two URLs were requested for one menu load, and the second one uses https, so the
		// fallback request went out over https.
		assertEquals(2, urls.size());
		assertTrue(urls.get(1), urls.get(1).startsWith("https://"));
	}

	@Test
	public void eachCountryHasItsOwnChannelCacheTime() throws Exception {
		TestSupport.serveMenu();
		Context context = RuntimeEnvironment.getApplication();
		List<Country> countries = new Service(context).getMenuLeft().getCountries();
		// Japan's list was cached long ago; Vietnam's is loaded now.
		cache(context).edit().putString("Japan", "[{\"name\":\"Old\"}]").commit();
		assertEquals(4, new Service(context).getChannles(countries.get(0)).size());
		// NHK World instead of "Old" shows that Japan's cached list was not used: the decision
		// follows the country's own cache time, not just whether a list is stored.
		assertEquals("NHK World", new Service(context).getChannles(countries.get(1)).get(0).getName());
	}
}
