/*
 * Stand-in for AdMob's banner view: no ad service can be reached here, so every load ends, on the
 * main thread, in the listener's onAdFailedToLoad with no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	AdListener mAdListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		post(new NoFillRunnable(this));
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}
}
