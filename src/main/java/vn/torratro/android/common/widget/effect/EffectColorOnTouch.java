/*
 * Gives a view a pressed-state tint. On construction it reads the highlight color from the Common
 * styleable, records whether the view has a background, and installs an EffectTouchListener that
 * routes each event back through onEffectTouch. handleTouch maps actions to applyColor, which
 * filters an ImageView's image, fills a background-less view with the highlight color, or filters
 * the existing background drawable.
 */
package vn.torratro.android.common.widget.effect;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import vn.torratro.android.common.StyleableRes;

public class EffectColorOnTouch implements IEffectColorOnTouch {

	/**
	 * Used when no AttributeSet is given or effectColor is unset.
	 */
	private int highlightColor = 0xFF989898;
	private View view;
	private boolean noBackground = true;

	public EffectColorOnTouch(View view, AttributeSet attributeSet) {
		this.view = view;
		if (attributeSet != null) {
			TypedArray a = this.view.getContext().obtainStyledAttributes(attributeSet,
					StyleableRes.Common);
			this.highlightColor = a.getColor(StyleableRes.Common_effectColor, 0xFF989898);
			a.recycle();
		}
		// This is checked only once, so a background set on the view later does not change which
		// branch applyColor takes.
		this.noBackground = view.getBackground() == null;
		this.attachListener();
	}

	private void attachListener() {
		this.view.setOnTouchListener(new EffectTouchListener(this));
	}

	private void handleTouch(View v, MotionEvent event, int color) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				this.applyColor(v, 0x6D6D6D, color);
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE: {
				this.applyColor(v, null, color);
				break;
			}
			// A move that leaves the view's visible rectangle clears the tint early; moving back
			// inside does not restore it, since only ACTION_DOWN applies it.
			case MotionEvent.ACTION_MOVE: {
				Rect hitRect = new Rect();
				v.getLocalVisibleRect(hitRect);
				int x = (int) event.getX();
				int y = (int) event.getY();
				if (!hitRect.contains(x, y)) {
					this.applyColor(v, null, color);
				}
				break;
			}
		}
	}

	/**
	 * A null addColor means clear the effect. Any other value is passed as the
	 * LightingColorFilter's first (multiply) argument, with overlayColor as its second (add)
	 * argument.
	 */
	private void applyColor(View v, Integer addColor, int overlayColor) {
		if (v instanceof ImageView) {
			ImageView imageView = (ImageView) v;
			if (addColor == null) {
				imageView.clearColorFilter();
			} else {
				imageView.setColorFilter(new LightingColorFilter(addColor, overlayColor));
			}
		} else {
			if (this.noBackground) {
				if (addColor == null) {
					v.setBackgroundColor(Color.TRANSPARENT);
				} else {
					v.setBackgroundColor(overlayColor);
				}
			} else {
				if (addColor == null) {
					v.getBackground().clearColorFilter();
				} else {
					LightingColorFilter colorFilter = new LightingColorFilter(addColor,
							overlayColor);
					// Mutated, so that views sharing the background resource keep their look.
					v.getBackground().mutate().setColorFilter(colorFilter);
				}
			}
			v.getBackground().invalidateSelf();
		}
	}

	@Override
	public void onEffectTouch(View v, MotionEvent event) {
		this.handleTouch(v, event, this.highlightColor);
	}

}
