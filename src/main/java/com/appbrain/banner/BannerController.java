/*
 * Decides on each load whether a banner shows a remotely fetched ad or a built-in view, builds
 * that view inside the AppBrainBanner, and reports impressions. loadAttributes fixes the indices
 * that the built-in view uses. loadAd either builds that view itself or hands an AdLoader to
 * TaskRunner, whose FetchAdsTask fills the banner. The loading flag blocks overlapping loads until
 * loadAd or BannerAdListener clears it. The static ad cache and last shown ad id are shared by
 * every controller.
 */
package com.appbrain.banner;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cmn.DensityUtil;
import cmn.NetworkInfo2;
import cmn.TaskRunner;

import com.appbrain.AdListener;
import com.appbrain.AppBrainBanner;
import com.appbrain.AppBrainService;
import com.appbrain.data.AdList;
import com.appbrain.data.AdRequest;
import com.appbrain.data.AdRequestBuilder;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Loads and shows banners inside an AppBrainBanner.
 */
public class BannerController {
  /**
   * Elapsed realtime of the last service start attempt. It is static, so the 30 second throttle in
   * reportImpression spans all controllers.
   */
  private static AtomicLong lastServiceStart = new AtomicLong(0);
  static Random random = new Random();

  AppBrainBanner banner;

  // If set, this view factory is always used.
  BannerViewFactory viewFactory = null;

  AdListener listener = null;

  /**
   * Identifies the design and style choices of the shown banner; sent along
   * with impression and click reports.
   */
  int requestCode = 0;

  /** If loading is in progress, we do not want to initiate another load. */
  AtomicBoolean loading = new AtomicBoolean(false);

  /** Whether any call to load was ever made. */
  public AtomicBoolean hasLoaded = new AtomicBoolean(false);

  /** True if we have loaded an ad, false if no ad was currently available. */
  public AtomicBoolean hasAd = new AtomicBoolean(false);

  /** Send at most 1 impression report. */
  private AtomicBoolean impressionSent = new AtomicBoolean(false);

  private boolean preferCache = false;

  /** A tag sent along with click reports. */
  private String trackingTag = null;

  /** Current height of the visible allocated view. */
  int height;
  private ConfigManager config;

  /** The precalculated ad list. */
  static AdList cachedAdList = null;

  /** The time that the adlist was retrieved, 0 for never. */
  static long cachedAdListTime = 0;

  /** The id of the last shown ad. */
  static String lastShownAdId = null;

  // The indices for selecting the look of the banner.
  public int designIndex = 0, colorIndex = 0, titleIndex = 0, buttonIndex = 0;

  /**
   * Config initialisation is skipped in the layout editor, and in edit mode loadAd always takes
   * the built-in path.
   */
  public BannerController(AppBrainBanner banner) {
    this.banner = banner;
    config = ConfigManager.getInstance();
    if (!banner.isInEditMode()) {
      config.init(banner.getContext(), true);
    }
  }

  public final int getHeight() {
    return height;
  }

  public final void loadAttributes(AttributeSet attrs) {
    // -1 marks an index as unset, and unset indices are picked at random at the end.
    designIndex = -1;
    colorIndex = -1;
    titleIndex = -1;
    buttonIndex = -1;
    if (attrs != null) {
      designIndex = attrs.getAttributeIntValue(
          "http://schemas.android.com/apk/lib/com.appbrain",
          "design", -1);
      // An out-of-range value falls back to 0, so design=99 gives design 0. -1 passes through and
      // is randomised below.
      if (designIndex < -1 || designIndex >= Themes.designs.length) {
        designIndex = 0;
      }

      colorIndex = attrs.getAttributeIntValue(
          "http://schemas.android.com/apk/lib/com.appbrain",
          "colors", -1);
      if (colorIndex < -1 || colorIndex >= Themes.colorSchemes.length) {
        colorIndex = 0;
      }

      titleIndex = attrs.getAttributeIntValue(
          "http://schemas.android.com/apk/lib/com.appbrain",
          "title", -1);
      if (titleIndex < -1 || titleIndex >= titleIds.length) {
        titleIndex = 0;
      }

      buttonIndex = attrs.getAttributeIntValue(
          "http://schemas.android.com/apk/lib/com.appbrain",
          "button", -1);
      if (buttonIndex < -1 || buttonIndex >= buttonIds.length) {
        buttonIndex = 0;
      }
    }

    Random r = new Random();
    if (designIndex == -1) {
      designIndex = r.nextInt(Themes.designs.length);
    }
    if (colorIndex == -1) {
      colorIndex = r.nextInt(Themes.colorSchemes.length);
    }
    if (titleIndex == -1) {
      titleIndex = r.nextInt(titleIds.length);
    }
    if (buttonIndex == -1) {
      buttonIndex = r.nextInt(buttonIds.length);
    }
  }

  public final void setListener(AdListener listener) {
    this.listener = listener;
  }

  // The string ids that can be used for title and button text.
  public static final int[] titleIds = new int[] {
      7, 5, 9, 8, };

  public static final int[] buttonIds = new int[] {
      3, 2, 6, };

  public final void loadAd() {
    // Stays 1 if reading or parsing the config value throws, so every load then takes the remote
    // path.
    double adProbability = 1;
    try {
      adProbability = Double.parseDouble(config.getConfig().getString(
          "nbp",
          "0.5"));
    } catch (Throwable e) {
    }
    // A set view factory always takes the remote path. Otherwise the remote path is taken with the
    // configured probability, so 0.5 sends about half the loads there.
    boolean showAd = viewFactory != null || random.nextDouble() < adProbability;
    // A call made while a load is in progress returns without building a view or notifying the
    // listener.
    if (loading.compareAndSet(false, true)) {
      // Marks that a load happened. The built-in view below is built only on the first call.
      boolean alreadyLoaded = hasLoaded.getAndSet(true);

      String lang = banner.getResources().getConfiguration().locale.getLanguage();

      if (trackingTag != null) {
        // Caps the tag sent with click reports at 10 characters.
        trackingTag = trackingTag.substring(0, Math.min(10, trackingTag.length()));
      }
      if (!showAd || banner.isInEditMode()) {
        // Later non-remote loads keep the existing view and only repeat the listener callback with
        // the stored hasAd.
        if (!alreadyLoaded) {
          ViewFactory design = Themes.designs[designIndex];
          ColorScheme colors = Themes.colorSchemes[colorIndex];
          String title = StringResources.getString(titleIds[titleIndex], lang);
          String buttonText = StringResources.getString(buttonIds[buttonIndex], lang);
          // Packs the four indices into one code. Design 2, color 3, title 1 and button 2 give 32
          // + 3 + 128 + 2048 = 2211.
          requestCode = designIndex * 16
              + colorIndex + titleIndex * 128
              + buttonIndex * 1024;
          boolean showBuiltin;
          if (!banner.isInEditMode()) {
            NetworkInfo2 networkInfo = NetworkInfo2.get(banner.getContext());
            ConfigManager configManager = ConfigManager.getInstance();
            // The built-in view needs a known network type, a speed of at least 5000, SDK level 7
            // or higher, and a random draw within the configured ad probability.
            showBuiltin = networkInfo.networkType != -1 && networkInfo.networkSpeed >= 5000
                && Integer.parseInt(Build.VERSION.SDK) >= 7
                && Math.random() <= configManager.getAdProbability(preferCache);
          } else {
            showBuiltin = true;
          }
          boolean hasFoundAd = showBuiltin || NetworkInfo2.alwaysShow;
          banner.removeAllViews();
          if (!hasFoundAd) {
            // With nothing to show, the banner is hidden and hasAd is set to false.
            banner.setVisibility(View.GONE);
          } else {
            // The built-in view is 50dp tall, rounded up to whole pixels, and spans the banner's
            // width.
            height = (int) Math.ceil(DensityUtil.dpToPx(50));
            TrackingClickListener clickListener = new TrackingClickListener(this, trackingTag);
            View toInsert =
                design.createView(banner.getContext(), title, buttonText, colors, height,
                    clickListener);
            banner.addView(toInsert, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, height));
            banner.setVisibility(View.VISIBLE);
          }
          hasAd.set(hasFoundAd);
          if (hasFoundAd && banner.hasWindowFocus()) {
            reportImpression();
          }
        }
        if (listener != null) {
          listener.onAdLoaded(hasAd.get());
        }
        // Only this path clears loading itself. The remote path leaves it set until
        // BannerAdListener runs.
        loading.set(false);
      } else {
        AdListener bannerListener = new BannerAdListener(this);
        AdRequest request = AdRequestBuilder.create();
        TaskRunner.execute(new AdLoader(this, request, bannerListener));
      }
    }
  }

  public final void reportImpression() {
    // The flag is taken even in edit mode, so each controller sends at most one impression report
    // and none from the layout editor.
    if (impressionSent.compareAndSet(false, true) && !banner.isInEditMode()) {
      long time = SystemClock.elapsedRealtime();
      long lastStart = lastServiceStart.get();
      if (lastStart + 30000 < time) {
        // At least 30 seconds since last startService call, do it now.
        lastServiceStart.set(time);
        int backoffLevel = ConfigManager.getInstance().getBackoffLevel();
        // Starts the service with probability 1 / 2^backoffLevel: always at level 0, one time in
        // four at level 2.
        if (Math.random() < 1d / (1 << backoffLevel)) {
          Intent restartIntent = new Intent(banner.getContext(), AppBrainService.class);
          restartIntent.putExtra("b1", requestCode);
          restartIntent.putExtra("b2", backoffLevel);
          banner.getContext().startService(restartIntent);
        }
      }
    }
  }
}
