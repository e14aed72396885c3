package vn.melvono.globaltv.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import util.time.clock.Clock;
import vn.melvono.globaltv.AppTestRunner;
import vn.melvono.globaltv.TestSupport;

@RunWith(AppTestRunner.class)
public class ServiceTest {
	private static final String CACHED_MENU = "{\"MainPageEntity\":{\"Message\":{\"title\":\"Cached\"},"
			+ "\"ChannelCountries\":{\"CountryItem\":[{\"id\":9,\"Name\":\"Cached land\"}]}}}";

	@Test
	public void menuComesFromTheCacheWithinADayThenFromTheServer() throws Exception {
		TestSupport.serveMenu();
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences preferences = context.getSharedPreferences("GlobalTV", Context.MODE_PRIVATE);
		long now = Clock.getInstance().currentTimeMillis();
		preferences.edit().putString("PREF_MENU_LEFT", CACHED_MENU).putLong("PREF_CACHE_TIME", now - 86000000).commit();
		assertEquals("Cached land", new Service(context).getMenuLeft().getCountries().get(0).getName());

		preferences.edit().putLong("PREF_CACHE_TIME", now - 86500000).commit();
		assertEquals(3, new Service(context).getMenuLeft().getCountries().size());
		// The fresh menu is cached, with a new cache time.
		assertEquals(3, new Service(context).getMenuLeft().getCountries().size());
	}
}
