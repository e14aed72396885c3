/*
 * Fetches the ad list, reusing a copy cached for 15 minutes in BannerController's static fields.
 * It picks one ad by weight, skipping the ad shown last and ads whose app is already installed. It
 * builds the banner view with a random color scheme and either a random built-in factory or the
 * custom one, and records the chosen ad as last shown. The outcome is always passed to the
 * loader's listener, as false when nothing was chosen.
 */
package com.appbrain.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cmn.AppInstallChecker;
import cmn.BackgroundTask;
import cmn.DensityUtil;

import com.appbrain.data.AdList;

import java.util.HashSet;
import java.util.Set;

final class FetchAdsTask extends BackgroundTask {
  final AdLoader loader;

  FetchAdsTask(AdLoader loader) {
    this.loader = loader;
  }

  private AdList fetchAds() {
    // Locking on BannerController.class serialises fetches from all banners, so one request
    // refreshes the shared cache for everyone.
    synchronized (BannerController.class) {
      long now = System.currentTimeMillis();
      // A time of 0 forces the first fetch. After that, a list is reused until 15 minutes have
      // passed.
      if (BannerController.cachedAdListTime < now - 15 * 60 * 1000) {
        try {
          BannerController.cachedAdList = AdRequester.getInstance(loader.banner.banner.getContext())
              .fetch(loader.request.toProto());
          BannerController.cachedAdListTime = now;
        } catch (Exception e) {
          e.printStackTrace();
          BannerController.cachedAdList = null;
          // On failure the list becomes null and the time is backdated, so the 15 minute check
          // passes again 5 minutes from now. Until then, each call returns null without fetching.
          BannerController.cachedAdListTime = now - 15 * 60 * 1000 + 300000;
        }
      }

      return BannerController.cachedAdList;
    }
  }

  @Override
  protected Object doInBackground() {
    return fetchAds();
  }

  @Override
  protected void onPostExecute(Object result) {
    AdList ads = (AdList) result;
    boolean hasAd = false;
    if (ads != null && ads.size() != 0) {
      // Skip the ad shown last and ads whose app is already installed.
      Set<Integer> possibleAdIndices = new HashSet<Integer>();
      for (int i = 0; i < ads.size(); i++) {
        boolean possible = true;
        // Comparing against the static lastShownAdId keeps the same ad from showing twice in a row
        // across all banners.
        if (ads.getAdId(i).equals(BannerController.lastShownAdId)
            || AppInstallChecker.isInstalled(loader.banner.banner.getContext(), ads.getAdId(i))) {
          possible = false;
        }
        if (possible) {
          possibleAdIndices.add(i);
        }
      }
      int adIndex = -1;
      int totalWeight = 0;
      if (!possibleAdIndices.isEmpty()) {
        for (int i : possibleAdIndices) {
          totalWeight += ads.getWeight(i);
        }
        // Weighted pick: with candidate weights 2 and 3 the total is 5, and a draw of 3 becomes 1
        // and then -2, so the second candidate wins. Candidates are walked in the set's iteration
        // order, and their weights must sum to more than zero for nextInt.
        int selectedWeight = BannerController.random.nextInt(totalWeight);
        for (int candidate : possibleAdIndices) {
          selectedWeight -= ads.getWeight(candidate);
          if (selectedWeight < 0) {
            adIndex = candidate;
            break;
          }
        }
      }
      if (adIndex >= 0) {
        hasAd = true;
        int colorIndex = BannerController.random.nextInt(Themes.colorSchemes.length);

        BannerViewFactory factory = loader.banner.viewFactory;
        int designId;
        if (factory == null) {
          // Picks one of the three built-in factories at random.
          designId = BannerController.random.nextInt(3);
          switch (designId) {
            case 0:
              factory = new TextBannerViewFactory();
              break;
            case 1:
              factory = new ImageBannerViewFactory();
              break;
            case 2:
              factory = new SimpleBannerViewFactory();
              break;
            default:
              break;
          }
        } else {
          // The custom factory's id gives a request code of 14096 plus the color index. Built-in
          // design 2 with color 5 gives 2000 + 4096 + 5 = 6101.
          designId = 10;
        }
        // The request code identifies the design and style choices of the
        // banner.
        loader.banner.requestCode =
            designId * 1000 + 4096 + colorIndex;
        String trackUrl = ads.getTrackUrl(adIndex);
        String adId = ads.getAdId(adIndex);
        BannerController.lastShownAdId = adId;
        loader.banner.banner.removeAllViews();
        View view =
          factory.createView(loader.banner.banner.getContext(),
            ads.getTitle(adIndex),
            ads.getButtonText(adIndex), ads.getDescription(adIndex),
            Themes.colorSchemes[colorIndex],
            new AdClickListener(loader.banner, trackUrl, ads, adId,
            loader.banner.requestCode, adIndex));
        // A custom factory's view keeps its own height, while the built-in ones get 50dp rounded
        // up.
        if (factory == loader.banner.viewFactory) {
          loader.banner.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
          loader.banner.height = (int) Math.ceil(DensityUtil.dpToPx(50));
        }
        loader.banner.banner.addView(view, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT, loader.banner.height));
        loader.banner.banner.setVisibility(View.VISIBLE);
      }
    }
    // Also runs for null, empty or fully filtered lists. With BannerAdListener as the listener,
    // this is what releases the controller's loading flag.
    loader.listener.onAdLoaded(hasAd);
  }
}
