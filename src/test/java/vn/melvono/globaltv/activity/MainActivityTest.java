/*
 * Tests of the main screen: loading the menu and its failure paths, the sliding country menu
 * inside a HorizontalScrollView, the about screen, the ad banner fallback, and the back key. The
 * @Before method serves the menu for every test. launchMain, which ChannelFragmentTest also uses,
 * builds MainActivity in touch mode and waits for the three served countries. The tests also use
 * the app's preference file "GlobalTV1.0": its PREF_MENU_LEFT and PREF_CACHE_TIME entries decide
 * whether the menu is read from the cache.
 */
package vn.melvono.globaltv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import vn.melvono.globaltv.AppTestRunner;
import vn.melvono.globaltv.R;
import vn.melvono.globaltv.TestSupport;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

	@Before
	public void serve() throws Exception {
		TestSupport.serveMenu();
	}

	static MainActivity launchMain() throws Exception {
		// As on a phone, so that no view takes focus and scrolls the menu to itself.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		// Touch mode must be set before setup, because focus is taken while the activity is
		// created.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView countries = (ListView) main.findViewById(R.id.main_country_list);
		// Three is the number of countries in the served menu.
		TestSupport.waitUntil(() -> countries.getCount() == 3);
		return main;
	}

	/** Robolectric draws no frames, so each pass takes the frame's computeScroll itself. */
	private static void scrollsTo(HorizontalScrollView scroll, int x) throws Exception {
		TestSupport.waitUntil(() -> {
			// Each poll advances the scroller by one step, so the loop ends once the animated
			// scroll reaches x.
			scroll.computeScroll();
			return scroll.getScrollX() == x;
		});
	}

	@Test
	public void failedMenuLoadShowsRefreshAndToastAndRefreshLoadsAgain() throws Exception {
		// A fresh but broken cached menu makes the load fail without the network.
		RuntimeEnvironment.getApplication().getSharedPreferences("GlobalTV1.0", Context.MODE_PRIVATE).edit()
				.putString("PREF_MENU_LEFT", "{}").putLong("PREF_CACHE_TIME", System.currentTimeMillis()).commit();
		// The active network is saved here so it can be restored after the offline phase.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network, the toast reads "Network Unavailable" rather than the parse
		// error.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitUntil(() -> main.mRefreshButton.getVisibility() == View.VISIBLE);
		assertEquals("Network Unavailable", ShadowToast.getTextOfLatestToast());

		// Online, the error itself is shown and tracked.
		shadowOf(cm).setActiveNetworkInfo(online);
		main.mRefreshButton.performClick();
		// The count is 2 because the offline toast was shown first.
		TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("No value for MainPageEntity", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("GAv2").get(0).msg.contains("[Android] Error No value for MainPageEntity"));

		// Clearing the cache makes the next refresh fetch from the server. A successful load fills
		// the list and hides the refresh button again.
		RuntimeEnvironment.getApplication().getSharedPreferences("GlobalTV1.0", Context.MODE_PRIVATE).edit()
				.clear().commit();
		main.mRefreshButton.performClick();
		ListView countries = (ListView) main.findViewById(R.id.main_country_list);
		TestSupport.waitUntil(() -> countries.getCount() == 3);
		assertEquals(View.GONE, main.mRefreshButton.getVisibility());
	}

	@Test
	public void menuButtonOpensAndClosesTheMenu() throws Exception {
		MainActivity main = launchMain();
		HorizontalScrollView scroll = (HorizontalScrollView) main.findViewById(R.id.main_scroll);
		// The menu starts closed, scrolled away from x = 0; opening it scrolls back to 0.
		int closed = scroll.getScrollX();
		assertTrue(closed > 0);
		// The same button toggles the menu, so two clicks open it and then close it again.
		main.mMenuButton.performClick();
		scrollsTo(scroll, 0);
		main.mMenuButton.performClick();
		scrollsTo(scroll, closed);
	}

	@Test
	public void choosingACountryShowsItsChannelsAndClosesTheMenu() throws Exception {
		MainActivity main = launchMain();
		HorizontalScrollView scroll = (HorizontalScrollView) main.findViewById(R.id.main_scroll);
		int closed = scroll.getScrollX();
		main.mMenuButton.performClick();
		scrollsTo(scroll, 0);

		ListView countries = (ListView) main.findViewById(R.id.main_country_list);
		// Row 2 is France. Choosing it scrolls the menu shut, sets the title, and gives the new
		// fragment that country.
		countries.performItemClick(null, 2, 2);
		scrollsTo(scroll, closed);
		assertEquals("France", main.mChannelTitleTv.getText().toString());
		ChannelFragment fragment = (ChannelFragment) main.getSupportFragmentManager()
				.findFragmentById(R.id.main_channel_container);
		assertEquals("France", fragment.mCountry.getName());
	}

	@Test
	public void aboutButtonOpensAbout() throws Exception {
		MainActivity main = launchMain();
		main.findViewById(R.id.main_about_button).performClick();
		assertEquals(AboutActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
	}

	@Test
	public void appBrainBannerShowsWhenAdMobFails() throws Exception {
		// useWifi is set before launch, so the ad views are set up for a Wi-Fi connection. The
		// assertions then expect the AdMob view to be hidden and the AppBrain banner to show, with
		// one child added to the banner asynchronously.
		TestSupport.useWifi();
		MainActivity main = launchMain();
		assertEquals(View.GONE, main.findViewById(R.id.main_ad_view).getVisibility());
		View banner = main.findViewById(R.id.main_appbrain_banner);
		assertEquals(View.VISIBLE, banner.getVisibility());
		TestSupport.waitUntil(() -> ((android.view.ViewGroup) banner).getChildCount() == 1);
	}

	@Test
	public void backLeavesTheMainScreen() throws Exception {
		// No menu is served wait here; a back press on a freshly set-up main screen finishes the
		// activity.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}
}
