/*
 * A Button that tints itself while pressed. It hands its view and XML attributes to an
 * EffectColorOnTouch, which installs the touch listener and holds the highlight color.
 */
package vn.torratro.android.common.widget.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class EffectButton extends Button implements IEffectColorOnTouch {

	private EffectColorOnTouch touchEffect;

	public EffectButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initEffect(attrs);
	}

	public EffectButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initEffect(attrs);
	}

	public EffectButton(Context context) {
		super(context);
		this.initEffect(null);
	}

	/**
	 * Runs after super in every constructor, so the background already exists when
	 * EffectColorOnTouch samples it; its setOnTouchListener replaces any listener set so far.
	 */
	private void initEffect(AttributeSet attrs) {
		this.touchEffect = new EffectColorOnTouch(this, attrs);
	}

	@Override
	public void onEffectTouch(View v, MotionEvent event) {
		this.touchEffect.onEffectTouch(v, event);
	}

}
