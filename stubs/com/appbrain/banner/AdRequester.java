/*
 * Stand-in for the AppBrain SDK's ad server: answers each request with a few house ads.
 */
package com.appbrain.banner;

import android.content.Context;
import android.util.Log;

import com.appbrain.data.AdList;

class AdRequester {
  private static final String BASE = "http://ads.example/";
  private static final AdRequester instance = new AdRequester();

  static AdRequester getInstance(Context context) {
    return instance;
  }

  AdList fetch(String request) {
    Log.i("AppBrain", "ad request " + request);
    AdList ads = new AdList(true, BASE + "click?src=banner");
    String[][] houseAds = {
        { "com.example.weather", "Weather Now", "Install", "Forecasts for your city" },
        { "com.example.radio", "World Radio", "Get it", "Stations from every country" },
        { "com.example.news", "Daily News", "Free", "Headlines in your language" }, };
    for (int i = 0; i < houseAds.length; i++) {
      String[] ad = houseAds[i];
      ads.add(ad[0], ad[1], ad[2], ad[3], i + 1, BASE + "track?id=" + ad[0],
          BASE + "app?id=" + ad[0]);
    }
    return ads;
  }
}
