/*
 * Stand-in for the AppBrain SDK's label text: a TextView centred vertically.
 */
package cmn;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LabelTextView extends TextView {

  public LabelTextView(Context context) {
    super(context);
    setGravity(Gravity.CENTER_VERTICAL);
  }
}
