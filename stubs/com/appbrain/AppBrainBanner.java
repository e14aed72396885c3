/*
 * Stand-in for the AppBrain SDK's banner view: it runs the project's BannerController, which
 * loads its attributes, loads an ad once attached and reports one impression once it has focus.
 */
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appbrain.banner.BannerController;

public class AppBrainBanner extends FrameLayout {
  final BannerController controller;

  public AppBrainBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    controller = new BannerController(this);
    controller.loadAttributes(attrs);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    controller.loadAd();
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    if (hasWindowFocus && controller.hasAd.get()) {
      controller.reportImpression();
    }
  }
}
