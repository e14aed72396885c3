/*
 * Sized drawable that fills the region between the bottom edge of its bounds and a wide elliptic
 * arc, in the scheme's arc color. The path is rebuilt on every bounds change.
 */
package com.appbrain.banner;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import cmn.DensityUtil;

import com.appbrain.graphics.SizedDrawable;

/**
 * A drawable that fills the area below an elliptic arc spanning its bounds.
 */
final class ArcPathDrawable extends SizedDrawable {
  final BannerStyle style;
  final ColorScheme colors;
  Path path;
  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  ArcPathDrawable(BannerStyle style,
      int width, int height, ColorScheme colors) {
    super(width, height);
    this.style = style;
    this.colors = colors;
    paint.setColor(colors.arcColor);
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    // path stays null until setBounds has run, so the drawable must have bounds before it is
    // drawn.
    canvas.drawPath(path, paint);
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    path = new Path();
    path.moveTo(left, bottom);
    // Sweeping -180 degrees from 180 traces the oval's lower half. For bounds 0,0,300,150 at one
    // pixel per dp, the oval is -30,-50,330,100, so the curve bottoms out at y=100.
    path.arcTo(new RectF(left - DensityUtil.dpToPx(30), top - DensityUtil.dpToPx(50), right
        + DensityUtil.dpToPx(30), (top + (bottom - top) * 2 / 3)), 180, -180);
    path.lineTo(right, bottom);
    path.lineTo(left, bottom);
  }
}
