package vn.torratro.android.common.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import vn.melvono.globaltv.AppTestRunner;

/**
 * Robolectric does not host LocalActivityManager.startActivity on SDK 35, so the group's child
 * switch is driven here by the calls it makes: each child's navigation views, applied to the bar,
 * and the children's slides. The bar is built as a layout gives it: its root has the lowest id.
 */
@RunWith(AppTestRunner.class)
public class ActivityGroupTest {
	/**
	 * BAR is the lowest id, so NavigationBar takes it as the bar's root. BACK and DONE are its
	 * buttons.
	 */
	static final int BAR = 10, BACK = 11, DONE = 12;

	public static class First extends BaseActivityChild {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			registerNavigationView(DONE);
		}
	}

	public static class Second extends BaseFragmentActivityChild {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			registerNavigationView(BACK);
		}
	}

	@Test
	public void eachChildShowsItsNavigationViewsAndChildrenSlide() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout bar = new LinearLayout(host);
		bar.setId(BAR);
		for (int id : new int[] { BACK, DONE }) {
			Button button = new Button(host);
			button.setId(id);
			bar.addView(button);
		}
		// NavigationBar is set up once from the host and bar, and getInstance returns that
		// instance.
		NavigationBar.init(host, bar);
		NavigationBar navigationBar = NavigationBar.getInstance();
		View back = navigationBar.getView(BACK);
		View done = navigationBar.getView(DONE);

		First first = Robolectric.buildActivity(First.class).setup().get();
		Second second = Robolectric.buildActivity(Second.class).setup().get();
		// The views a child registered show and the bar's other views hide. The bar itself stays
		// visible for both children.
		navigationBar.changeNavigationViewsVisibility(first.getNavigationViewsVisibility());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.GONE, back.getVisibility());
		assertEquals(View.VISIBLE, done.getVisibility());
		navigationBar.changeNavigationViewsVisibility(second.getNavigationViewsVisibility());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals(View.GONE, done.getVisibility());

		View child = new View(host);
		// slideInRight sets a translate animation on the view it is given.
		new ChildAnimation(host).slideInRight(child);
		assertTrue(child.getAnimation() instanceof TranslateAnimation);
	}
}
