/*
 * Tests BaseActivity's delayed click and BaseFragmentActivity's fragment history. ClickActivity
 * counts onDelayClick calls. HostActivity supplies a FrameLayout with id 1 as the fragment
 * container. Page records its enter animation resource and its onBack calls. The tests advance the
 * main looper by hand so that posted clicks and fragment transactions run.
 */
package vn.torratro.android.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vn.melvono.globaltv.AppTestRunner;
import vn.torratro.android.common.AnimationRes;

@RunWith(AppTestRunner.class)
public class NavigationTest {

	public static class ClickActivity extends BaseActivity {
		/**
		 * Counts the calls that reach onDelayClick, which BaseActivity makes some time after
		 * onClick.
		 */
		int delayClicks;

		@Override
		protected void onDelayClick(View viewClick) {
			delayClicks++;
		}
	}

	public static class HostActivity extends BaseFragmentActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FrameLayout container = new FrameLayout(this);
			// Id 1 is the container id that the test passes to replaceFragment.
			container.setId(1);
			setContentView(container);
		}
	}

	public static class Page extends BaseFragment {
		int backs;
		int enterAnimation;

		@Override
		public android.view.animation.Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
			// The enter animation id is only recorded, and returning null means no animation runs.
			// This lets the test check which resource replaceFragment requested.
			if (enter) {
				enterAnimation = nextAnim;
			}
			return null;
		}

		@Override
		public android.view.View onCreateView(android.view.LayoutInflater inflater,
				android.view.ViewGroup container, Bundle savedInstanceState) {
			// A bare View is enough, so the page needs no layout resource.
			return new View(getActivity());
		}

		@Override
		public void onBack() {
			backs++;
		}
	}

	@Test
	public void doubleTapGivesOneDelayedClick() {
		ClickActivity activity = Robolectric.buildActivity(ClickActivity.class).setup().get();
		View button = new View(activity);
		activity.onClick(button);
		// Two clicks in quick succession produce no immediate call and a single delayed one after
		// 300 ms of looper time.
		activity.onClick(button);
		assertEquals(0, activity.delayClicks);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(1, activity.delayClicks);
		// A click after the delay has passed counts again, bringing the total to 2.
		activity.onClick(button);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(2, activity.delayClicks);
	}

	@Test
	public void fragmentHistoryPopsBackWithOnBackThenLeaves() {
		ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
		HostActivity host = controller.get();
		Page first = new Page();
		Page second = new Page();
		// Each replace adds to the history. idle() then runs the pending transactions so the
		// second page is shown.
		host.replaceFragment(1, first, "first");
		host.replaceFragment(1, second, "second");
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(second, host.getSupportFragmentManager().findFragmentById(1));
		assertEquals(AnimationRes.slide_in_right, second.enterAnimation);
		assertTrue(AnimationUtils.loadAnimation(host, second.enterAnimation) instanceof TranslateAnimation);

		// Back returns to the first page and calls its onBack once, and the activity stays open.
		host.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(first, host.getSupportFragmentManager().findFragmentById(1));
		assertEquals(1, first.backs);
		assertFalse(host.isFinishing());

		host.onBackPressed();
		// With only the first page left, further back presses end with the activity finishing.
		host.onBackPressed();
		assertTrue(host.isFinishing());
	}
}
