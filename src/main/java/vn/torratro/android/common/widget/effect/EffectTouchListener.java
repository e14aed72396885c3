/*
 * Forwards each touch event to an EffectColorOnTouch. Returning false leaves the event unconsumed,
 * so the view still handles its own presses and clicks.
 */
package vn.torratro.android.common.widget.effect;

import android.view.MotionEvent;
import android.view.View;

class EffectTouchListener implements View.OnTouchListener {

	final EffectColorOnTouch effect;

	EffectTouchListener(EffectColorOnTouch effect) {
		this.effect = effect;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.effect.onEffectTouch(v, event);
		return false;
	}

}
