/*
 * Stand-in for one of the AppBrain SDK's built-in designs: a gradient (BannerGradientFactory)
 * under an arc (ArcPathDrawable), with the title on the left and the button on the right.
 */
package com.appbrain.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cmn.ButtonTextView;
import cmn.DensityUtil;
import cmn.LabelTextView;

import com.appbrain.graphics.ShapeBackgrounds;
import com.appbrain.graphics.StrokedShape;

public final class BannerStyle implements ViewFactory {

  @Override
  public View createView(Context context, String title, String buttonText, ColorScheme colors,
      int height, View.OnClickListener listener) {
    ShapeDrawable gradient = new ShapeDrawable();
    gradient.setShaderFactory(new BannerGradientFactory(this, height, colors));
    LinearLayout result = new LinearLayout(context);
    result.setGravity(Gravity.CENTER_VERTICAL);
    result.setBackgroundDrawable(new LayerDrawable(new Drawable[] { gradient,
        new ArcPathDrawable(this, 0, height, colors) }));

    addTitleAndButton(result, title, buttonText, colors, listener);
    return result;
  }

  /** Adds the title, taking the row's free width, and the button on its right. */
  static void addTitleAndButton(LinearLayout row, String title, String buttonText,
      ColorScheme colors, View.OnClickListener listener) {
    Context context = row.getContext();
    LabelTextView titleView = new LabelTextView(context);
    titleView.setText(title);
    titleView.setTextColor(colors.textColor);
    titleView.setPadding(DensityUtil.dpToPxInt(8), 0, 0, 0);
    row.addView(titleView, new LinearLayout.LayoutParams(0,
        LinearLayout.LayoutParams.WRAP_CONTENT, 1));

    ButtonTextView buttonView = new ButtonTextView(context);
    buttonView.setText(buttonText);
    buttonView.setTextColor(colors.buttonTextColor);
    StrokedShape shape = StrokedShape.create(context, 1, colors.borderColor);
    shape.getPaint().setColor(colors.gradientStart);
    buttonView.setBackgroundDrawable(ShapeBackgrounds.createBackground(context, shape));
    buttonView.setPadding(DensityUtil.dpToPxInt(10), DensityUtil.dpToPxInt(6),
        DensityUtil.dpToPxInt(10), DensityUtil.dpToPxInt(6));
    buttonView.setOnClickListener(listener);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    lp.rightMargin = DensityUtil.dpToPxInt(8);
    row.addView(buttonView, lp);
  }
}
