/*
 * A LinearLayout given the pressed tint by an EffectColorOnTouch built from its XML attributes. If
 * it has no background, a press fills it with the highlight color and a release makes it
 * transparent.
 */
package vn.torratro.android.common.widget.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class EffectLinearLayout extends LinearLayout implements IEffectColorOnTouch {

	private EffectColorOnTouch touchEffect;

	public EffectLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initEffect(attrs);
	}

	public EffectLinearLayout(Context context) {
		super(context);
		this.initEffect(null);
	}

	private void initEffect(AttributeSet attrs) {
		this.touchEffect = new EffectColorOnTouch(this, attrs);
	}

	@Override
	public void onEffectTouch(View v, MotionEvent e) {
		this.touchEffect.onEffectTouch(v, e);
	}

}
