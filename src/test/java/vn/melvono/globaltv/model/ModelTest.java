/*
 * Network-free tests of two model classes: SearchHistory, which is kept per country in the app
 * preferences, and Channel as Gson builds it from JSON.
 */
package vn.melvono.globaltv.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import vn.melvono.globaltv.AppTestRunner;

@RunWith(AppTestRunner.class)
public class ModelTest {

	@Test
	public void searchHistoryKeepsTwentyNewestFirstWithoutRepeatsPerCountry() {
		Context context = RuntimeEnvironment.getApplication();
		SearchHistory history = SearchHistory.createInstance(context, "Vietnam");
		// Adding s0 to s24, newest first, leaves 20 entries: index 0 is s24 and index 19 is s5, so
		// s0 to s4 were dropped.
		for (int i = 0; i < 25; i++) {
			history.add("s" + i);
		}
		assertEquals(20, history.getSearchs().size());
		assertEquals("s24", history.getSearchs().get(0));
		assertEquals("s5", history.getSearchs().get(19));

		// "S10" replaces the existing "s10" because repeats are matched without regard to case. It
		// goes to the front, and the size stays at 20.
		history.add("S10");
		assertEquals("S10", history.getSearchs().get(0));
		assertFalse(history.getSearchs().contains("s10"));
		history.save(context);

		// After save, a new instance for the same country reads back the same list. Japan has its
		// own empty history.
		assertEquals(history.getSearchs(), SearchHistory.createInstance(context, "Vietnam").getSearchs());
		assertTrue(SearchHistory.createInstance(context, "Japan").getSearchs().isEmpty());
	}

	@Test
	public void channelTypeDecidesItsUri() {
		Channel youtube = new Gson().fromJson("{\"type\":\"YouTube\",\"link\":\"abc\"}", Channel.class);
		assertTrue(youtube.isYoutube());
		assertEquals("ytv://abc", youtube.getUri().toString());

		Channel stream = new Gson().fromJson("{\"link\":\"rtmp://host/live\"}", Channel.class);
		assertEquals("m3u8", stream.getType());
		assertFalse(stream.isYoutube());
		assertEquals("rtmp://host/live", stream.getUri().toString());
		assertTrue(new Gson().fromJson("{\"type\":\"RTMP\"}", Channel.class).isRtmp());
	}
}
