/*
 * Feeds loaded progress entries into ZJ_ProgressActivity and ends its loading state.
 */
package app.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_ProgressActivity;

import java.util.List;

public class ProgressHandler extends Handler {
    public final ZJ_ProgressActivity activity;

    public ProgressHandler(ZJ_ProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both codes call callLoadFinish; 100081 first passes its list to updateProgressList,
        // while 100082 leaves the existing list untouched.
        if (msg.what == 100081) {
            List progresses = (List) msg.obj;
            ZJ_ProgressActivity.updateProgressList(activity, progresses);
            ZJ_ProgressActivity.callLoadFinish(activity);
        } else if (msg.what == 100082) {
            ZJ_ProgressActivity.callLoadFinish(activity);
        }
    }
}
