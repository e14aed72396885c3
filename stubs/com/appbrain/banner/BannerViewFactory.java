/*
 * Stand-in for the AppBrain SDK's design of a fetched ad.
 */
package com.appbrain.banner;

import android.content.Context;
import android.view.View;

public interface BannerViewFactory {
  View createView(Context context, String title, String buttonText, String description,
      ColorScheme colors, View.OnClickListener listener);
}
