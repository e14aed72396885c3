package vn.melvono.globaltv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import vn.melvono.globaltv.model.Country;

/**
 * The start: Robolectric is the app's host here. This does the host's part only: it launches the
 * manifest's launcher activity and each activity it starts on a phone in touch mode on Wi-Fi, runs the looper while the app works,
 * prints what the screen shows and saves a screenshot in target/. The user's part is one tap on
 * the menu button, so that the screenshot shows the countries.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h731dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlobalTvStart {

	@Test
	public void start() throws Exception {
		TestSupport.useWifi();
		// Set before any launch, so every activity starts in touch mode.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		// The latest dialog must be the splash's ProgressDialog, or the cast fails.
		System.out.println("Splash: " + text(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0))
				+ " / " + shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());

		// The splash finishes after its work, and only then has it started the main screen.
		TestSupport.waitUntil(splash::isFinishing);
		Activity main = launch(shadowOf(splash).getNextStartedActivity());
		ListView countries = (ListView) main.findViewById(R.id.main_country_list);
		// The country list fills only when the menu task delivers, so the test waits for a first
		// row.
		TestSupport.waitUntil(() -> countries.getCount() > 0);

		main.findViewById(R.id.main_menu_button).performClick();
		HorizontalScrollView scroll = (HorizontalScrollView) main.findViewById(R.id.main_scroll);
		// Robolectric draws no frames: the host takes each frame's computeScroll of the menu's slide.
		TestSupport.waitUntil(() -> {
			scroll.computeScroll();
			// The menu is the container's first child, so a scroll of 0 shows it in full. The
			// flags must also have loaded.
			return scroll.getScrollX() == 0 && flagsShown(countries);
		});
		System.out.println("Title: " + text(main.findViewById(R.id.main_channel_title)));
		for (int i = 0; i < countries.getCount(); i++) {
			System.out.println("Country: " + ((Country) countries.getItemAtPosition(i)).getName());
		}
		System.out.println("Message: " + text(main.findViewById(R.id.main_message_title)) + " / "
				+ text(main.findViewById(R.id.main_message_content)));

		View screen = main.getWindow().getDecorView();
		// The screen's size comes from the qualifiers in @Config.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// target/ must already exist, since FileOutputStream creates no directories.
		try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start-screen.png");
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		// The intent must name an explicit component, whose class is loaded and built as an
		// Activity.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	private static boolean flagsShown(ListView countries) {
		// Only rows that are laid out are checked, not every item in the adapter.
		for (int i = 0; i < countries.getChildCount(); i++) {
			if (((ImageView) countries.getChildAt(i).findViewById(R.id.item_country_flag)).getDrawable() == null) {
				return false;
			}
		}
		return true;
	}

	private static CharSequence text(View view) {
		// The view must be a TextView, or the cast throws.
		return ((TextView) view).getText();
	}
}
