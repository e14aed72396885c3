/*
 * Gives the bordered button a vertical gradient from the scheme's start color to its end color. It
 * spans the banner height passed at construction, not the button's size, and CLAMP holds the end
 * color past it.
 */
package com.appbrain.banner;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class BorderedButtonGradientFactory extends ShapeDrawable.ShaderFactory {
  final BorderedButtonViewFactory owner;
  final int bannerHeight;
  final ColorScheme colors;

  BorderedButtonGradientFactory(BorderedButtonViewFactory owner, int height,
      ColorScheme colors) {
    this.owner = owner;
    bannerHeight = height;
    this.colors = colors;
  }

  @Override
  public Shader resize(int width, int height) {
    return new LinearGradient(0, 0, 0, bannerHeight, new int[] {
        colors.gradientStart, colors.gradientEnd }, null, Shader.TileMode.CLAMP);
  }
}
