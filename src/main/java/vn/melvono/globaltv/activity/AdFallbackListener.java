/*
 * Switches one banner slot between two ad views. When the AdMob view reports a failed load, it is
 * hidden and the AppBrain banner is shown in its place; a successful load reverses this.
 */
package vn.melvono.globaltv.activity;

import android.view.View;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdFallbackListener extends AdListener {
		private final AdView adView;
		private final AppBrainBanner appBrainBanner;
		final MainActivity activity;

		AdFallbackListener(MainActivity activity, AdView adView,
				AppBrainBanner appBrain)
		{
			super();

			this.activity = activity;
			this.adView = adView;
			this.appBrainBanner = appBrain;
		}

		/**
		 * The error code is not inspected, so every failure leads to the same fallback.
		 */
		@Override
		public void onAdFailedToLoad(int errorCode)
		{
			adView.setVisibility(View.GONE);
			appBrainBanner.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAdLoaded()
		{
			adView.setVisibility(View.VISIBLE);
			appBrainBanner.setVisibility(View.GONE);
		}

	}
