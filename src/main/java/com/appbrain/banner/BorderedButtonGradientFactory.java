package com.appbrain.banner;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class BorderedButtonGradientFactory extends ShapeDrawable.ShaderFactory {
  final BorderedButtonViewFactory owner;
  final int height;
  final ColorScheme colors;

  BorderedButtonGradientFactory(BorderedButtonViewFactory owner, int height,
      ColorScheme colors) {
    this.owner = owner;
    this.height = height;
    this.colors = colors;
  }

  /**
   * The gradient covers the stored banner height, not the size passed in; past it, CLAMP repeats
   * the end color.
   */
  @Override
  public Shader resize(int width, int height2) {
    return new LinearGradient(0, 0, 0, height, new int[] {
        colors.gradientStart, colors.gradientEnd }, null, Shader.TileMode.CLAMP);
  }
}
