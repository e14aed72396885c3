/*
 * Drives BannerController under Robolectric with its random source pinned to the highest allowed
 * draw, and records listener callbacks as text in events. The tests cover reading banner
 * attributes, the built-in banner when the config's nbp value is 0, picking an ad from a preset
 * cached list when it is 1, and reporting one impression per controller. Static fields such as
 * random and the cached ad list are assigned directly before use.
 */
package com.appbrain.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AdListener;
import com.appbrain.AppBrainBanner;
import com.appbrain.AppBrainService;
import com.appbrain.data.AdList;

import java.io.StringReader;
import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import vn.melvono.globaltv.AppTestRunner;
import vn.melvono.globaltv.TestSupport;

@RunWith(AppTestRunner.class)
public class BannerControllerTest {
	private Application context;
	private BannerController controller;
	private final StringBuilder events = new StringBuilder();

	/** A random source whose every draw is the largest allowed. */
	static class HighRandom extends Random {
		@Override
		public int nextInt(int bound) {
			return bound - 1;
		}
	}

	/**
	 * Wraps the attribute text in one element that binds prefix a to the AppBrain library
	 * namespace. Namespace processing must be on for a:design to resolve there, and next() moves
	 * the parser onto the element so the attribute set reads its attributes.
	 */
	static AttributeSet attributes(String attributes) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(new StringReader("<b xmlns:a=\"http://schemas.android.com/apk/lib/com.appbrain\" "
				+ attributes + "/>"));
		parser.next();
		return Xml.asAttributeSet(parser);
	}

	@Before
	public void createController() throws Exception {
		context = RuntimeEnvironment.getApplication();
		controller = new BannerController(new AppBrainBanner(context, null));
		controller.setListener(new AdListener() {
			@Override
			public void onAdClicked() {
				events.append("clicked ");
			}

			@Override
			public void onAdLoaded(boolean hasAd) {
				events.append("loaded " + hasAd + " ");
			}
		});
		// Pinned after the controller is built, so every later draw returns bound - 1.
		BannerController.random = new HighRandom();
	}

	private void setBuiltInProbability(String probability) {
		ConfigManager.getInstance().getConfig().edit().putString("nbp", probability).commit();
	}

	@Test
	public void attributesOutOfRangeFallBackToZeroAndMissingOnesAreRandom() throws Exception {
		// Design 1 is in range and kept, while colors 9 and title -5 are out of range and become
		// 0; no button is given, so it is drawn at random.
		controller.loadAttributes(attributes("a:design=\"1\" a:colors=\"9\" a:title=\"-5\""));
		assertEquals(1, controller.designIndex);
		assertEquals(0, controller.colorIndex);
		assertEquals(0, controller.titleIndex);
		assertTrue(controller.buttonIndex >= 0 && controller.buttonIndex < BannerController.buttonIds.length);
	}

	@Test
	public void builtInBannerShowsWithItsRequestCodeAndReportsClicks() throws Exception {
		setBuiltInProbability("0");
		TestSupport.useWifi();
		controller.loadAttributes(attributes("a:design=\"2\" a:colors=\"1\" a:title=\"3\" a:button=\"2\""));
		controller.loadAd();
		// Each index has its own place value: 2*16 + 1 + 3*128 + 2*1024 = 2465, the rc that the
		// click log shows below.
		assertEquals(2 * 16 + 1 + 3 * 128 + 2 * 1024, controller.requestCode);
		assertEquals("loaded true ", events.toString());
		ViewGroup banner = controller.banner;
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(1, banner.getChildCount());

		// The button of the third design, BannerStyle, is its last child.
		ViewGroup design = (ViewGroup) banner.getChildAt(0);
		design.getChildAt(design.getChildCount() - 1).performClick();
		assertEquals("loaded true clicked ", events.toString());
		assertTrue(ShadowLog.getLogsForTag("AppBrain").get(0).msg.contains("banner click rc=2465"));
	}

	@Test
	public void fetchedAdSkipsTheLastShownAndInstalledAppsByWeight() throws Exception {
		setBuiltInProbability("1");
		AdList ads = new AdList(true, "http://ads.example/click?src=test");
		ads.add("app.a", "A", "Get A", "about A", 2, "http://ads.example/t/a", "http://ads.example/c/a");
		ads.add("app.b", "B", "Get B", "about B", 5, "http://ads.example/t/b", "http://ads.example/c/b");
		ads.add("app.c", "C", "Get C", "about C", 9, "http://ads.example/t/c", "http://ads.example/c/c");
		ads.add("app.d", "D", "Get D", "about D", 9, "http://ads.example/t/d", "http://ads.example/c/d");
		// Installing app.c and marking app.d as last shown leaves only A and B to choose from,
		// whose weights sum to 7.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "app.c";
		shadowOf(context.getPackageManager()).installPackage(installed);
		BannerController.lastShownAdId = "app.d";
		BannerController.cachedAdList = ads;
		BannerController.cachedAdListTime = System.currentTimeMillis();

		controller.loadAd();
		// This path reports back later, so the looper runs until the listener has fired.
		TestSupport.waitUntil(() -> events.length() > 0);
		assertEquals("loaded true ", events.toString());
		// Of weights 2 and 5 a draw of 6 picks B; design 2 (simple) in colour scheme 2.
		assertEquals("app.b", BannerController.lastShownAdId);
		// 2*1000 + 4096 + 2 = 6098, the bt value appended to the list's click URL in the log
		// below.
		assertEquals(2 * 1000 + 4096 + 2, controller.requestCode);

		controller.banner.getChildAt(0).performClick();
		assertEquals("loaded true clicked ", events.toString());
		String log = ShadowLog.getLogsForTag("AppBrain").toString();
		assertTrue(log, log.contains("track http://ads.example/t/b"));
		assertTrue(log, log.contains("click app.b http://ads.example/click?src=test&bt=6098 http://ads.example/c/b"));
	}

	@Test
	public void oneImpressionIsReportedPerController() {
		// Idles the main looper for two minutes of simulated time, then reports twice; only the
		// first call starts AppBrainService.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		controller.reportImpression();
		controller.reportImpression();
		Intent report = shadowOf(context).getNextStartedService();
		assertNotNull(report);
		assertEquals(AppBrainService.class.getName(), report.getComponent().getClassName());
		assertNull(shadowOf(context).getNextStartedService());
	}
}
