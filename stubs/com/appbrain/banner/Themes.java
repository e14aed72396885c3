/*
 * Stand-in for the AppBrain SDK's themes: the built-in designs and colour schemes, each with text
 * that reads against its background and button.
 */
package com.appbrain.banner;

public class Themes {
  public static final ViewFactory[] designs = new ViewFactory[] {
      new BorderedButtonViewFactory(), new SplitCardViewFactory(), new BannerStyle() };

  public static final ColorScheme[] colorSchemes = new ColorScheme[] {
      new ColorScheme(0xFF1E3A5F, 0xFF0D1B2A, 0xFFFFFFFF, 0xFFFFC107, 0xFFFF8F00, 0xFFFFFFFF,
          0xFF212121, 0xFF2E5A8A),
      new ColorScheme(0xFFFFFFFF, 0xFFE0E0E0, 0xFF212121, 0xFF43A047, 0xFF1B5E20, 0xFF1B5E20,
          0xFFFFFFFF, 0xFFC8E6C9),
      new ColorScheme(0xFF4A148C, 0xFF2A0A50, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFD1C4E9, 0xFF7E57C2,
          0xFF4A148C, 0xFF6A1B9A), };
}
