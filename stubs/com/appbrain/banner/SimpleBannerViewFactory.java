/*
 * Stand-in for one of the AppBrain SDK's fetched-ad designs: the title and button text in one
 * clickable line on a header gradient (HeaderGradientFactory).
 */
package com.appbrain.banner;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class SimpleBannerViewFactory implements BannerViewFactory {

  @Override
  public View createView(Context context, String title, String buttonText, String description,
      ColorScheme colors, View.OnClickListener listener) {
    ShapeDrawable background = new ShapeDrawable();
    background.setShaderFactory(new HeaderGradientFactory(this, colors));
    TextView result = new TextView(context);
    result.setGravity(Gravity.CENTER);
    result.setText(title + " - " + buttonText);
    result.setTextColor(colors.buttonTextColor);
    result.setBackgroundDrawable(background);
    result.setOnClickListener(listener);
    return result;
  }
}
