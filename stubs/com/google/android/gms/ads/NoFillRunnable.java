/*
 * Part of the AdMob stand-in: reports a load without fill.
 */
package com.google.android.gms.ads;

class NoFillRunnable implements Runnable {
	final AdView adView;

	NoFillRunnable(AdView adView) {
		this.adView = adView;
	}

	@Override
	public void run() {
		if (adView.mAdListener != null) {
			adView.mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}
}
