/*
 * Stand-in for the AppBrain SDK's settings: read from the "appbrain" preferences, with defaults
 * that show every banner and start the report service without backoff.
 */
package com.appbrain.banner;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigManager {
  private static final ConfigManager instance = new ConfigManager();

  private SharedPreferences config;

  public static ConfigManager getInstance() {
    return instance;
  }

  public void init(Context context, boolean fromBanner) {
    config = context.getSharedPreferences("appbrain", Context.MODE_PRIVATE);
  }

  public SharedPreferences getConfig() {
    return config;
  }

  public double getAdProbability(boolean preferCache) {
    return config.getFloat("adp", 1f);
  }

  public int getBackoffLevel() {
    return config.getInt("bo", 0);
  }
}
