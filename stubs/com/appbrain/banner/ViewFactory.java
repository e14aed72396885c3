/*
 * Stand-in for the AppBrain SDK's built-in banner design.
 */
package com.appbrain.banner;

import android.content.Context;
import android.view.View;

public interface ViewFactory {
  View createView(Context context, String title, String buttonText, ColorScheme colors,
      int height, View.OnClickListener listener);
}
