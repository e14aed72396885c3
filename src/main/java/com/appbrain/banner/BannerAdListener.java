/*
 * Records the result of a remote fetch for a BannerController and reports an impression if the
 * banner's window has focus. It then forwards the result to the host's listener.
 */
package com.appbrain.banner;

import com.appbrain.AdListener;

final class BannerAdListener implements AdListener {
  final BannerController banner;

  BannerAdListener(BannerController banner) {
    this.banner = banner;
  }

  @Override
  public void onAdClicked() {
    // Clicks are not handled here.
  }

  @Override
  public void onAdLoaded(boolean hasAd) {
    banner.hasAd.set(hasAd);
    if (hasAd && banner.banner.hasWindowFocus()) {
      banner.reportImpression();
    }
    if (banner.listener != null) {
      banner.listener.onAdLoaded(banner.hasAd.get());
    }
    // This is cleared last, so a loadAd call made from inside the host's onAdLoaded is ignored.
    banner.loading.set(false);
  }
}
