/*
 * Gradient for a header shape from the scheme's start color to its end color over a fixed 50dp,
 * whatever size the shape is resized to. CLAMP holds the end color below that.
 */
package com.appbrain.banner;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import cmn.DensityUtil;

final class HeaderGradientFactory extends ShapeDrawable.ShaderFactory {
  final SimpleBannerViewFactory owner;
  final ColorScheme colors;

  HeaderGradientFactory(SimpleBannerViewFactory owner, ColorScheme colors) {
    this.owner = owner;
    this.colors = colors;
  }

  @Override
  public Shader resize(int width, int height) {
    return new LinearGradient(0, 0, 0, DensityUtil.dpToPxInt(50), new int[] {
        colors.gradientStart, colors.gradientEnd }, null, Shader.TileMode.CLAMP);
  }
}
