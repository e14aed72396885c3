/*
 * Stand-in for the AppBrain SDK's ad listener.
 */
package com.appbrain;

public interface AdListener {
  void onAdClicked();

  void onAdLoaded(boolean hasAd);
}
