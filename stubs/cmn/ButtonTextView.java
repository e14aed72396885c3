/*
 * Stand-in for the AppBrain SDK's button text: a centred, clickable TextView.
 */
package cmn;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ButtonTextView extends TextView {

  public ButtonTextView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    setClickable(true);
  }
}
