/*
 * Stand-in for the AppBrain SDK's banner colours.
 */
package com.appbrain.banner;

public class ColorScheme {
  public final int backgroundTop, backgroundBottom, textColor, gradientStart, gradientEnd,
      borderColor, buttonTextColor, arcColor;

  ColorScheme(int backgroundTop, int backgroundBottom, int textColor, int gradientStart,
      int gradientEnd, int borderColor, int buttonTextColor, int arcColor) {
    this.backgroundTop = backgroundTop;
    this.backgroundBottom = backgroundBottom;
    this.textColor = textColor;
    this.gradientStart = gradientStart;
    this.gradientEnd = gradientEnd;
    this.borderColor = borderColor;
    this.buttonTextColor = buttonTextColor;
    this.arcColor = arcColor;
  }
}
