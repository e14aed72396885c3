/*
 * Stand-in for the AppBrain SDK's network reading: the active network's type (-1 for none) and a
 * rough speed in kbit/s, low for 2G mobile data.
 */
package cmn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkInfo2 {
  /** Shows the built-in banner whatever the network; off unless a caller sets it. */
  public static boolean alwaysShow = false;

  public int networkType = -1;
  public int networkSpeed = 0;

  public static NetworkInfo2 get(Context context) {
    NetworkInfo2 result = new NetworkInfo2();
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm.getActiveNetworkInfo();
    if (info != null && info.isConnected()) {
      result.networkType = info.getType();
      switch (info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getSubtype() : -1) {
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_IDEN:
          result.networkSpeed = 100;
          break;
        default:
          result.networkSpeed = 10000;
      }
    }
    return result;
  }
}
