/*
 * Stand-in for the AppBrain SDK's background task: doInBackground runs off the main thread and
 * onPostExecute back on it with the result.
 */
package cmn;

import android.os.AsyncTask;

public abstract class BackgroundTask extends AsyncTask<Void, Void, Object> {

  protected abstract Object doInBackground();

  @Override
  protected final Object doInBackground(Void... params) {
    return doInBackground();
  }
}
