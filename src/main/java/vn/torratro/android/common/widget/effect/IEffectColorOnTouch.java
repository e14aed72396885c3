/*
 * The contract that the effect widgets and EffectColorOnTouch share for receiving raw touch
 * events.
 */
package vn.torratro.android.common.widget.effect;

import android.view.MotionEvent;
import android.view.View;

public interface IEffectColorOnTouch {

	void onEffectTouch(View v, MotionEvent event);
}
