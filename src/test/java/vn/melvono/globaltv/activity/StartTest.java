/*
 * One test follows app start from the splash to the main screen. The splash shows a progress
 * dialog and finishes once ready, with the dialog dismissed, after starting MainActivity. Its
 * intent is then replayed to check the served countries, the welcome title, and that the refresh
 * button and progress bar are hidden.
 */
package vn.melvono.globaltv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import vn.melvono.globaltv.AppTestRunner;
import vn.melvono.globaltv.R;
import vn.melvono.globaltv.TestSupport;
import vn.melvono.globaltv.model.Country;

@RunWith(AppTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensMainScreenWithCountries() throws Exception {
		TestSupport.serveMenu();
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// The latest dialog at this point is the one the splash opened during setup.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Preparing the player…", shadowOf(dialog).getMessage());
		// The splash finishes asynchronously, so the test polls until isFinishing turns true.
		TestSupport.waitUntil(() -> splash.get().isFinishing());
		assertFalse(dialog.isShowing());
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// Building MainActivity from the splash's own intent gives it whatever extras the splash
		// passed.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView countries = (ListView) main.findViewById(R.id.main_country_list);
		TestSupport.waitUntil(() -> countries.getCount() == 3);
		assertEquals("Vietnam", ((Country) countries.getItemAtPosition(0)).getName());
		assertEquals("Welcome to Global TV", ((TextView) main.findViewById(R.id.main_message_title)).getText().toString());
		assertEquals(View.GONE, main.mRefreshButton.getVisibility());
		assertEquals(View.GONE, main.mProgressBar.getVisibility());
	}
}
