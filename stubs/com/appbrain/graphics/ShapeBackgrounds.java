/*
 * Stand-in for the AppBrain SDK's button backgrounds: the shape, darkened while pressed.
 */
package com.appbrain.graphics;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

public class ShapeBackgrounds {

  public static Drawable createBackground(Context context, StrokedShape shape) {
    StateListDrawable background = new StateListDrawable();
    background.addState(new int[] { android.R.attr.state_pressed },
        new LayerDrawable(new Drawable[] { shape, new ColorDrawable(0x60000000) }));
    background.addState(new int[0], shape);
    return background;
  }
}
