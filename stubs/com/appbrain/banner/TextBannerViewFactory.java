/*
 * Stand-in for one of the AppBrain SDK's fetched-ad designs: title over description, the whole
 * banner clickable.
 */
package com.appbrain.banner;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import cmn.DensityUtil;
import cmn.LabelTextView;

final class TextBannerViewFactory implements BannerViewFactory {

  @Override
  public View createView(Context context, String title, String buttonText, String description,
      ColorScheme colors, View.OnClickListener listener) {
    LinearLayout result = new LinearLayout(context);
    result.setOrientation(LinearLayout.VERTICAL);
    result.setPadding(DensityUtil.dpToPxInt(8), DensityUtil.dpToPxInt(4), 0, 0);
    result.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] { colors.backgroundTop, colors.backgroundBottom }));
    LabelTextView titleView = new LabelTextView(context);
    titleView.setText(title);
    titleView.setTypeface(Typeface.DEFAULT_BOLD);
    titleView.setTextColor(colors.textColor);
    result.addView(titleView);
    LabelTextView descriptionView = new LabelTextView(context);
    descriptionView.setText(description);
    descriptionView.setTextColor(colors.textColor);
    result.addView(descriptionView);
    result.setOnClickListener(listener);
    return result;
  }
}
