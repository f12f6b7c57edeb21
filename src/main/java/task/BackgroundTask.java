package task;

import android.os.AsyncTask;

/**
 * The keep-alive service starts this on the shared thread pool each time it is started, so the
 * process has work on a background thread while the service runs. It carries no data and reports
 * no result.
 */
public class BackgroundTask extends AsyncTask<Object, Object, Object> {

    @Override
    protected Object doInBackground(Object... params) {
        return null;
    }
}
