/*
 * Builds a horizontal banner row over a top-to-bottom background gradient. It holds a title of up
 * to two lines and a bold button of up to two lines with a stroked gradient background. Weights 2
 * and 1 of a sum of 3 give the title two thirds of the width and the button one third, so a 300px
 * row splits into 200px and 100px before margins. Only the button gets the click listener.
 */
package com.appbrain.banner;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cmn.ButtonTextView;
import cmn.LabelTextView;

import com.appbrain.graphics.ShapeBackgrounds;
import com.appbrain.graphics.StrokedShape;

/**
 * Factory showing the title on the left and the button on the right, each
 * using at most 2 lines.
 */
public final class SplitCardViewFactory implements ViewFactory {

  @Override
  public View createView(Context context, String title, String buttonText,
      ColorScheme colors, int height, View.OnClickListener listener) {
    LinearLayout result = new LinearLayout(context);
    result.setOrientation(LinearLayout.HORIZONTAL);
    LabelTextView titleView = new LabelTextView(context);
    ButtonTextView buttonView = new ButtonTextView(context);

    titleView.setMaxLines(2);
    titleView.setText(title);
    titleView.setTextSize(13);
    // These padding values are raw pixels, not converted from dp as in the bordered design.
    titleView.setPadding(6, 6, 6, 6);
    titleView.setTextColor(colors.textColor);

    result.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] { colors.backgroundTop, colors.backgroundBottom }));
    LinearLayout.LayoutParams lp =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    lp.weight = 2;
    result.addView(titleView, lp);

    buttonView.setMaxLines(2);
    StrokedShape buttonShape = StrokedShape.create(context, /* stroke= */2,
        colors.borderColor);
    // The gradient spans the banner height passed in rather than the button's height.
    buttonShape.setShaderFactory(new SplitCardGradientFactory(this, height, colors));

    buttonView.setTextColor(colors.buttonTextColor);
    buttonView.setText(buttonText);
    buttonView.setTextSize(13);
    buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    buttonView.setBackgroundDrawable(
        ShapeBackgrounds.createBackground(context, buttonShape));
    buttonView.setPadding(8, 8, 8, 8);

    lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    lp.weight = 1;
    lp.leftMargin = 4;
    lp.rightMargin = 4;
    lp.topMargin = 4;
    lp.bottomMargin = 4;
    // The button is only centred vertically in its cell, and the 4px margins keep it off the row's
    // edges.
    lp.gravity = Gravity.CENTER_VERTICAL;
    buttonView.setOnClickListener(listener);
    result.addView(buttonView, lp);
    result.setWeightSum(3);

    return result;
  }
}
