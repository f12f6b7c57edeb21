/*
 * Handler that holds its activity only through a weak reference, so queued messages do not keep
 * the activity from being collected. It hands each non-null message to a MessageCallback.
 */
package app.util4;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

import app.callback.MessageCallback;

public class WeakHandler extends Handler {
    public WeakReference<Activity> activityRef;
    public WeakReference<View> viewRef;
    public MessageCallback callback;

    public WeakHandler(Activity activity, MessageCallback callback) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // This checks only the reference holders, not whether the activity they point to is still
        // alive.
        if ((viewRef == null && activityRef == null)) {
            return;
        }
        if (callback != null) {
            if (msg != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
