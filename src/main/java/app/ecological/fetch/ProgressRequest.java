package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;

/**
 * The progress request of the event screens under the name they use; ProgressCallback does the
 * work (100081 with the entries, newest first; 100082 on failure).
 */
public class ProgressRequest extends ProgressCallback {

    public ProgressRequest(Activity activity, boolean showLoading, Handler handler, String taskId) {
        super(activity, showLoading, handler, taskId);
    }
}
