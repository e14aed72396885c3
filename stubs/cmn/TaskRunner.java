/*
 * Stand-in for the AppBrain SDK's task runner: runs the task on the main thread, where it may
 * start background tasks.
 */
package cmn;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {

  public static void execute(Runnable task) {
    new Handler(Looper.getMainLooper()).post(task);
  }
}
