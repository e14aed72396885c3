/*
 * Robolectric tests that drive MainActivity into a country's ChannelFragment, then check the
 * channel grid, the periodic refresh, search with its per-country history, and clicks that launch
 * a player. openCountry is the shared setup: it serves the menu, launches the main screen, clicks
 * a country row, and polls until the fragment exists and its grid holds the expected count. names
 * reads the grid's adapter items in order, so assertions can compare whole lists as strings. The
 * tests rely on the served menu listing Vietnam at position 0 and Japan at position 1.
 */
package vn.melvono.globaltv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.vov.vitamio.widget.VideoView;
import vn.melvono.globaltv.AppTestRunner;
import vn.melvono.globaltv.R;
import vn.melvono.globaltv.TestSupport;
import vn.melvono.globaltv.model.Channel;
import vn.melvono.globaltv.model.SearchHistory;

@RunWith(AppTestRunner.class)
public class ChannelFragmentTest {

	/**
	 * Two polls are needed because the fragment is attached only after the click is handled, and
	 * its channels arrive later still. Waiting for the exact count, not just a non-null grid,
	 * keeps callers from asserting before the channels are in.
	 */
	private static ChannelFragment openCountry(int position, int channelCount) throws Exception {
		TestSupport.serveMenu();
		MainActivity main = MainActivityTest.launchMain();
		((ListView) main.findViewById(R.id.main_country_list)).performItemClick(null, position, position);
		TestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_channel_container) != null);
		ChannelFragment fragment = (ChannelFragment) main.getSupportFragmentManager()
				.findFragmentById(R.id.main_channel_container);
		// mChannelGv is checked for null first because the fragment's views may not exist yet when
		// polling starts.
		TestSupport.waitUntil(() -> fragment.mChannelGv != null && fragment.mChannelGv.getCount() == channelCount);
		return fragment;
	}

	/**
	 * getItemAtPosition reads the adapter, so this works before layout, when the grid has no child
	 * views.
	 */
	private static List<String> names(GridView grid) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getCount(); i++) {
			names.add(((Channel) grid.getItemAtPosition(i)).getName());
		}
		return names;
	}

	@Test
	public void countryShowsItsChannelsWithImages() throws Exception {
		ChannelFragment fragment = openCountry(0, 4);
		assertEquals("[VTV1, VTV3, HTV7, Vietnam Travel]", names(fragment.mChannelGv).toString());
		// Laying the grid out creates its child views; without it getChildAt(0) would return null.
		fragment.mChannelGv.measure(480, 800);
		fragment.mChannelGv.layout(0, 0, 480, 800);
		ImageView image = (ImageView) fragment.mChannelGv.getChildAt(0).findViewById(R.id.item_channel_image);
		// The channel image is loaded asynchronously, so its drawable is polled rather than
		// asserted.
		TestSupport.waitUntil(() -> image.getDrawable() != null);

		// What the 15-minute refresh runs on the UI thread.
		new RefreshChannelsRunnable(new PeriodicRefreshRunnable(fragment)).run();
		// run() shows the progress bar at once, and it is hidden again when the reload ends; the
		// grid still holds the same 4 channels afterwards.
		assertEquals(android.view.View.VISIBLE, fragment.mProgressBar.getVisibility());
		TestSupport.waitUntil(() -> fragment.mProgressBar.getVisibility() == android.view.View.GONE);
		assertEquals(4, fragment.mChannelGv.getCount());
	}

	@Test
	public void channelListFallsBackToTheSecondServer() throws Exception {
		// Japan's first channel server is not reachable.
		ChannelFragment fragment = openCountry(1, 3);
		// NHK World can only come from the second server, so seeing it first proves the fallback
		// ran.
		assertEquals("NHK World", ((Channel) fragment.mChannelGv.getItemAtPosition(0)).getName());
	}

	@Test
	public void searchNarrowsTheGridAndIsKeptInTheHistory() throws Exception {
		ChannelFragment fragment = openCountry(0, 4);
		fragment.mSearchEt.setText("vtv");
		// The IME search action both filters and records the query. Matching ignores case: "vtv"
		// keeps VTV1 and VTV3 and drops HTV7 and Vietnam Travel.
		fragment.mSearchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("vtv is added to Search History", ShadowToast.getTextOfLatestToast());
		assertEquals("[VTV1, VTV3]", names(fragment.mChannelGv).toString());

		fragment.mSearchEt.setText("travel");
		// The add button follows the same path as the search action: "travel" leaves only Vietnam
		// Travel.
		fragment.mAddButton.performClick();
		assertEquals("[Vietnam Travel]", names(fragment.mChannelGv).toString());
		// History is stored under the country name, newest first, so the later "travel" comes
		// before "vtv".
		assertEquals("[travel, vtv]", SearchHistory.createInstance(fragment.getActivity(), "Vietnam").getSearchs().toString());

		fragment.getView().findViewById(R.id.channel_history).performClick();
		TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, dialog.getListView().getCount());
		// Item 1 is the older "vtv". Picking it refills the search box and filters the grid again,
		// and it moves "vtv" back to the front of the history.
		shadowOf(dialog).clickOnItem(1);
		TestSupport.waitUntil(() -> "vtv".equals(fragment.mSearchEt.getText().toString()));
		assertEquals("[VTV1, VTV3]", names(fragment.mChannelGv).toString());
		assertEquals("[vtv, travel]", SearchHistory.createInstance(fragment.getActivity(), "Vietnam").getSearchs().toString());
	}

	@Test
	public void channelOpensThePlayerAndIsTracked() throws Exception {
		ChannelFragment fragment = openCountry(0, 4);
		// Item 0 is VTV1. The click starts ChannelDetailActivity and logs an analytics hit under
		// the GAv2 tag that names the country and the channel.
		fragment.mChannelGv.performItemClick(null, 0, 0);
		Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
		assertEquals(ChannelDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(ShadowLog.getLogsForTag("GAv2").get(0).msg.contains("&cd=[Android] Watch Vietnam _ VTV1"));

		// The captured intent is replayed to check that the detail screen hands the channel's
		// stream URI to the video view and starts it.
		ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();
		VideoView video = (VideoView) detail.findViewById(R.id.detail_video);
		assertEquals("http://menu-host.example/live/vn/0.m3u8", shadowOf(video).getVideoURIString());
		assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}

	@Test
	public void youtubeChannelOpensTheYouTubePlayer() throws Exception {
		ChannelFragment fragment = openCountry(0, 4);
		fragment.mChannelGv.performItemClick(null, 3, 3);
		Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
		assertEquals("com.keyes.youtube.OpenYouTubePlayerActivity", intent.getComponent().getClassName());
		assertEquals("ytv://M7lc1UVf-VE", intent.getData().toString());
		assertNotNull(Robolectric.buildActivity(com.keyes.youtube.OpenYouTubePlayerActivity.class, intent).setup().get());
	}
}
