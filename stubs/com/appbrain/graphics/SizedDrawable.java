/*
 * Stand-in for the AppBrain SDK's drawable base: an empty drawable of a given intrinsic size.
 */
package com.appbrain.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SizedDrawable extends Drawable {
  private final int width;
  private final int height;

  public SizedDrawable(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public void draw(Canvas canvas) {
  }

  @Override
  public int getIntrinsicWidth() {
    return width;
  }

  @Override
  public int getIntrinsicHeight() {
    return height;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }
}
