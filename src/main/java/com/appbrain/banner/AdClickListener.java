/*
 * Handles a click on a fetched ad. It reports the ad's track URL and, when the ad list asks for
 * it, a click URL tagged with the banner's request code. It then notifies the host's listener.
 */
package com.appbrain.banner;

import android.view.View;

import com.appbrain.data.AdList;

final class AdClickListener implements View.OnClickListener {
  final BannerController banner;
  final String trackUrl;
  final AdList ads;
  final String adId;
  final int requestCode;
  final int adIndex;

  AdClickListener(BannerController banner, String trackUrl,
      AdList ads, String adId, int requestCode, int adIndex) {
    this.banner = banner;
    this.trackUrl = trackUrl;
    this.ads = ads;
    this.adId = adId;
    this.requestCode = requestCode;
    this.adIndex = adIndex;
  }

  @Override
  public void onClick(View v) {
    ClickTracker.track(banner.banner.getContext(), trackUrl);
    if (ads.shouldTrackClick()) {
      // With a request code of 6101, "&bt=6101" is appended to the base URL. The code is the one
      // captured when this listener was built, not the controller's current value.
      String clickUrl =
          ads.getClickBaseUrl() + "&bt="
          + requestCode;
      ClickTracker.track(banner.banner.getContext(), adId, clickUrl, ads.getClickUrl(adIndex));
    }
    if (banner.listener != null) {
      try {
        banner.listener.onAdClicked();
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }
}
