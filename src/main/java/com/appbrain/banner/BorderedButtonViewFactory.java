/*
 * Builds a horizontal banner row over a top-to-bottom background gradient. On the left is a serif
 * title of up to two lines, and beside it a bold button with a stroked, gradient-filled
 * background. The row's weight sum is 10, with 7 for the title and 3 for the button's container,
 * so a 300px row splits into 210px and 90px before margins. Only the button receives the click
 * listener.
 */
package com.appbrain.banner;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cmn.ButtonTextView;
import cmn.DensityUtil;
import cmn.LabelTextView;

import com.appbrain.graphics.ShapeBackgrounds;
import com.appbrain.graphics.StrokedShape;

/**
 * Factory showing the title on the left in a serif font, and the button on the
 * right with a small margin around it.
 */
public final class BorderedButtonViewFactory implements ViewFactory {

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
    // Padding is converted from dp: 12 at the sides and 6 above and below.
    titleView.setPadding(DensityUtil.dpToPxInt(12), DensityUtil.dpToPxInt(6),
        DensityUtil.dpToPxInt(12), DensityUtil.dpToPxInt(6));

    titleView.setTextColor(colors.textColor);
    titleView.setTypeface(Typeface.SERIF);

    result.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] { colors.backgroundTop, colors.backgroundBottom }));
    // A zero width with a weight lets the weight alone decide the title's share of the row.
    LinearLayout.LayoutParams lp =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    lp.weight = 7;
    result.addView(titleView, lp);

    buttonView.setMaxLines(2);
    StrokedShape buttonShape = StrokedShape.create(context, /* stroke= */0.5f,
        colors.borderColor);
    // The stroke paint's width is set to 3dp after the shape is created.
    buttonShape.getStrokePaint().setStrokeWidth(DensityUtil.dpToPx(3));
    // The gradient spans the banner height passed in, so it lines up with the banner rather than
    // with the button.
    buttonShape.setShaderFactory(new BorderedButtonGradientFactory(this, height,
        colors));

    buttonView.setTextColor(colors.buttonTextColor);
    buttonView.setText(buttonText);
    buttonView.setTextSize(13);
    buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    buttonView.setBackgroundDrawable(
        ShapeBackgrounds.createBackground(context, buttonShape));
    buttonView.setPadding(DensityUtil.dpToPxInt(6), DensityUtil.dpToPxInt(6),
        DensityUtil.dpToPxInt(6), DensityUtil.dpToPxInt(6));

    // The vertical container centres the wrap-content button inside its weighted cell.
    LinearLayout buttonContainer = new LinearLayout(context);
    buttonContainer.setOrientation(LinearLayout.VERTICAL);
    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    buttonContainer.addView(buttonView, lp);

    lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    lp.weight = 3;
    // A 2dp margin on each side keeps the button clear of the row's edges.
    lp.leftMargin = DensityUtil.dpToPxInt(2);
    lp.rightMargin = DensityUtil.dpToPxInt(2);
    lp.topMargin = DensityUtil.dpToPxInt(2);
    lp.bottomMargin = DensityUtil.dpToPxInt(2);
    lp.gravity = Gravity.CENTER;
    buttonView.setOnClickListener(listener);
    result.addView(buttonContainer, lp);
    result.setWeightSum(10);

    return result;
  }
}
