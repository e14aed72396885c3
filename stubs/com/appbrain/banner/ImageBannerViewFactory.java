/*
 * Stand-in for one of the AppBrain SDK's fetched-ad designs: an icon, the title and the button.
 */
package com.appbrain.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cmn.DensityUtil;

final class ImageBannerViewFactory implements BannerViewFactory {

  @Override
  public View createView(Context context, String title, String buttonText, String description,
      ColorScheme colors, View.OnClickListener listener) {
    LinearLayout result = new LinearLayout(context);
    result.setGravity(Gravity.CENTER_VERTICAL);
    result.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] { colors.backgroundTop, colors.backgroundBottom }));
    ShapeDrawable icon = new ShapeDrawable(new OvalShape());
    icon.getPaint().setColor(colors.gradientStart);
    ImageView iconView = new ImageView(context);
    iconView.setImageDrawable(icon);
    int size = DensityUtil.dpToPxInt(36);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
    lp.leftMargin = DensityUtil.dpToPxInt(8);
    result.addView(iconView, lp);
    BannerStyle.addTitleAndButton(result, title, buttonText, colors, listener);
    return result;
  }
}
