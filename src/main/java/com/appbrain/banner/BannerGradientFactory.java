/*
 * Vertical gradient from the scheme's start color to its end color over the fixed banner height.
 * resize ignores the shape's own size, and CLAMP holds the end color below bannerHeight.
 */
package com.appbrain.banner;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * A ShaderFactory making a vertical gradient over a fixed height.
 */
final class BannerGradientFactory extends ShapeDrawable.ShaderFactory {
  final BannerStyle style;
  final int bannerHeight;
  final ColorScheme colors;

  BannerGradientFactory(BannerStyle style, int height, ColorScheme colors) {
    this.style = style;
    bannerHeight = height;
    this.colors = colors;
  }

  @Override
  public Shader resize(int width, int height) {
    return new LinearGradient(0, 0, 0, bannerHeight, new int[] {
        colors.gradientStart, colors.gradientEnd }, null, Shader.TileMode.CLAMP);
  }
}
