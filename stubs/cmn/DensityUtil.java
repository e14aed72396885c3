/*
 * Stand-in for the AppBrain SDK's density helper: dp to pixels at the screen's density.
 */
package cmn;

import android.content.res.Resources;

public class DensityUtil {

  public static float dpToPx(int dp) {
    return dp * Resources.getSystem().getDisplayMetrics().density;
  }

  public static int dpToPxInt(int dp) {
    return Math.round(dpToPx(dp));
  }
}
