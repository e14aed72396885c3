/*
 * Click handler for the built-in banner view. It reports a click with the controller's request
 * code and tracking tag, then notifies the host's listener.
 */
package com.appbrain.banner;

import android.view.View;

final class TrackingClickListener implements View.OnClickListener {
  final BannerController banner;
  final String clickTag;

  TrackingClickListener(BannerController banner, String trackingTag) {
    this.banner = banner;
    clickTag = trackingTag;
  }

  @Override
  public void onClick(View v) {
    // Read at click time, so the report carries the latest value set on the controller.
    int requestCode = banner.requestCode;
    ClickReporter.report(banner.banner.getContext(), requestCode, clickTag);
    if (banner.listener != null) {
      try {
        banner.listener.onAdClicked();
      } catch (Throwable t) {
        // Exceptions from the host listener are printed and swallowed, so they do not escape the
        // click handler.
        t.printStackTrace();
      }
    }
  }
}
