/*
 * Stand-in for the AppBrain SDK's ad list: the ads an ad server answered with, each with its app
 * id, texts, weight and report urls.
 */
package com.appbrain.data;

import java.util.ArrayList;
import java.util.List;

public class AdList {
  private final boolean trackClick;
  private final String clickBaseUrl;
  private final List<String[]> ads = new ArrayList<String[]>();
  private final List<Integer> weights = new ArrayList<Integer>();

  public AdList(boolean trackClick, String clickBaseUrl) {
    this.trackClick = trackClick;
    this.clickBaseUrl = clickBaseUrl;
  }

  public void add(String adId, String title, String buttonText, String description, int weight,
      String trackUrl, String clickUrl) {
    ads.add(new String[] { adId, title, buttonText, description, trackUrl, clickUrl });
    weights.add(weight);
  }

  public int size() {
    return ads.size();
  }

  public String getAdId(int i) {
    return ads.get(i)[0];
  }

  public String getTitle(int i) {
    return ads.get(i)[1];
  }

  public String getButtonText(int i) {
    return ads.get(i)[2];
  }

  public String getDescription(int i) {
    return ads.get(i)[3];
  }

  public int getWeight(int i) {
    return weights.get(i);
  }

  public String getTrackUrl(int i) {
    return ads.get(i)[4];
  }

  public String getClickUrl(int i) {
    return ads.get(i)[5];
  }

  public boolean shouldTrackClick() {
    return trackClick;
  }

  public String getClickBaseUrl() {
    return clickBaseUrl;
  }
}
