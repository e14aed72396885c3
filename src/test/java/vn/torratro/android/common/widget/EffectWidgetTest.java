/*
 * Robolectric tests, run under AppTestRunner, that check how the effect widgets change their
 * background while touched. A button inflated from the main layout gets a LightingColorFilter on
 * its background's first layer when pressed and loses it on release. Two buttons loaded with one
 * drawable resource don't share that filter. A layout with no background shows a solid highlight
 * colour on press and turns transparent after cancel. Each test uses a set-up AboutActivity as its
 * context, and the touch helper drives every press.
 */
package vn.torratro.android.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import vn.melvono.globaltv.AppTestRunner;
import vn.melvono.globaltv.R;
import vn.melvono.globaltv.activity.AboutActivity;
import vn.torratro.android.common.widget.effect.EffectButton;
import vn.torratro.android.common.widget.effect.EffectLinearLayout;

@RunWith(AppTestRunner.class)
public class EffectWidgetTest {

	/**
	 * Sends the view one single-pointer event at (1,1), timed now, straight to its own
	 * dispatchTouchEvent, bypassing the window's input path.
	 */
	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}

	@Test
	public void buttonDarkensWhilePressedWithItsEffectColor() {
		// setup() drives the activity through create, start and resume, so its context is fully
		// themed before any view is made.
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// The main screen's refresh button, inflated from its layout with effectColor @color/pressed.
		View button = android.view.LayoutInflater.from(activity).inflate(R.layout.main_content, null)
				.findViewById(R.id.main_refresh_button);
		touch(button, MotionEvent.ACTION_DOWN);
		// The default background is a ripple, whose layers take the filter.
		LayerDrawable background = (LayerDrawable) button.getBackground();
		// Only layer 0 is checked, and the casts make the test fail with a ClassCastException if
		// the background or filter is of another type.
		LightingColorFilter filter = (LightingColorFilter) background.getDrawable(0).getColorFilter();
		assertEquals(0xFF5C8AC4, filter.getColorAdd());
		assertEquals(0x6D6D6D, filter.getColorMultiply());
		touch(button, MotionEvent.ACTION_UP);
		// Release must remove the filter entirely, giving null, rather than leave a neutral one.
		assertNull(background.getDrawable(0).getColorFilter());
	}

	@Test
	public void onlyThePressedButtonDarkensWhenOthersShareItsBackground() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		EffectButton pressed = new EffectButton(activity);
		EffectButton other = new EffectButton(activity);
		// Drawables from one resource can share state, so this setup checks that the filter on the
		// pressed button's background does not show through the other button's.
		pressed.setBackgroundResource(android.R.drawable.star_big_on);
		other.setBackgroundResource(android.R.drawable.star_big_on);
		touch(pressed, MotionEvent.ACTION_DOWN);
		assertNotNull(pressed.getBackground().getColorFilter());
		assertNull(other.getBackground().getColorFilter());
	}

	@Test
	public void layoutWithoutBackgroundShowsTheDefaultHighlight() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		EffectLinearLayout layout = new EffectLinearLayout(activity);
		touch(layout, MotionEvent.ACTION_DOWN);
		// With no background of its own, the layout gets a ColorDrawable while pressed, and this
		// pins its colour.
		assertEquals(0xFF989898, ((ColorDrawable) layout.getBackground()).getColor());
		touch(layout, MotionEvent.ACTION_CANCEL);
		// Cancel must end the highlight just as release does, and the background stays a
		// ColorDrawable but becomes transparent rather than null.
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) layout.getBackground()).getColor());
	}
}
