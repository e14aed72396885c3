/*
 * Runnable that starts an ad fetch for a banner. BannerController hands it to TaskRunner, and
 * FetchAdsTask reads its banner, request and listener.
 */
package com.appbrain.banner;

import com.appbrain.AdListener;
import com.appbrain.data.AdRequest;

final class AdLoader implements Runnable {
  final BannerController banner;
  final AdRequest request;
  final AdListener listener;

  AdLoader(BannerController banner, AdRequest request, AdListener listener) {
    this.banner = banner;
    this.request = request;
    this.listener = listener;
  }

  @Override
  public final void run() {
    new FetchAdsTask(this).execute(new Void[0]);
  }
}
