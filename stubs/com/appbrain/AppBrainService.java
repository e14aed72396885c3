/*
 * Stand-in for the AppBrain SDK's reporting service: it logs the impression report it would send.
 */
package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class AppBrainService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.i("AppBrain", "impression b1=" + intent.getIntExtra("b1", -1) + " b2="
        + intent.getIntExtra("b2", -1));
    stopSelf(startId);
    return START_NOT_STICKY;
  }
}
