/*
 * Stand-in for the AppBrain SDK's button shape: a rounded rectangle filled by its shader factory
 * and outlined by its stroke paint.
 */
package com.appbrain.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import cmn.DensityUtil;

public class StrokedShape extends ShapeDrawable {
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /** The stroke is in dp. */
  public static StrokedShape create(Context context, float stroke, int color) {
    float r = DensityUtil.dpToPx(6);
    StrokedShape shape =
        new StrokedShape(new RoundRectShape(new float[] { r, r, r, r, r, r, r, r }, null, null));
    shape.strokePaint.setStyle(Paint.Style.STROKE);
    shape.strokePaint.setStrokeWidth(stroke * DensityUtil.dpToPx(1));
    shape.strokePaint.setColor(color);
    return shape;
  }

  private StrokedShape(Shape shape) {
    super(shape);
  }

  public Paint getStrokePaint() {
    return strokePaint;
  }

  @Override
  protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
    shape.draw(canvas, paint);
    shape.draw(canvas, strokePaint);
  }
}
