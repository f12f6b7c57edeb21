package app.ecological.fetch;

import android.app.Activity;

import app.task.ProgressTask;

/**
 * Background request of the ecological list screens, with the optional loading dialog of
 * ProgressTask; results arrive as Object.
 */
public abstract class BackgroundTask extends ProgressTask<Object, Object, Object> {

    public BackgroundTask(Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }
}
