/*
 * An ImageButton with the same pressed tint as the other effect widgets. Because it is an
 * ImageView, EffectColorOnTouch tints its image through a color filter instead of its background.
 */
package vn.torratro.android.common.widget.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class EffectImageButton extends ImageButton implements IEffectColorOnTouch {

	private EffectColorOnTouch touchEffect;

	public EffectImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initEffect(attrs);
	}

	public EffectImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initEffect(attrs);
	}

	public EffectImageButton(Context context) {
		super(context);
		this.initEffect(null);
	}

	/**
	 * Called from every constructor after super, so the attributes and background are already in
	 * place when the effect reads them.
	 */
	private void initEffect(AttributeSet attrs) {
		this.touchEffect = new EffectColorOnTouch(this, attrs);
	}

	@Override
	public void onEffectTouch(View v, MotionEvent event) {
		this.touchEffect.onEffectTouch(v, event);
	}

}
