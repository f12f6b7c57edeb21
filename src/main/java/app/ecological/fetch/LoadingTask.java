package app.ecological.fetch;

import android.app.Activity;

import app.task.ProgressTask;

/**
 * Background job with the optional loading dialog of ProgressTask that ends in success or failure.
 */
public abstract class LoadingTask extends ProgressTask<Void, Void, Boolean> {

    public LoadingTask(Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
