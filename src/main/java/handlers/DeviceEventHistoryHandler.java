package handlers;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.DeviceEventHistoryListActivity;

import java.util.List;

/**
 * 100081 carries the alarm history list from DeviceEventHistoryCallback; 100082 is a failed or offline
 * load. Both end the loading state and restore the title.
 */
public class DeviceEventHistoryHandler extends Handler {

    public final DeviceEventHistoryListActivity activity;

    public DeviceEventHistoryHandler(DeviceEventHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            activity.progressBar.setVisibility(View.GONE);
            DeviceEventHistoryListActivity.setHistoryTitle(activity);
            activity.displayTasks((List) msg.obj);
        } else if (msg.what == 100082) {
            activity.progressBar.setVisibility(View.GONE);
            DeviceEventHistoryListActivity.setHistoryTitle(activity);
        }
    }
}
