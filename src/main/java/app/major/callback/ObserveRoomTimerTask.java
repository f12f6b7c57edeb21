/*
 * TimerTask that, on each tick, asks the observation activity to refresh its video state. It does
 * so only once the observation response has an id, and logs each pass.
 */
package app.major.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.rk.android.dongchangfu.ui.service.major_project.ObserveActivity;

import java.util.TimerTask;

/**
 * ============================================================================
 * 类说明：观摩-定时刷新任务
 * ============================================================================
 */
public class ObserveRoomTimerTask extends TimerTask {

    public final ObserveActivity activity;

    public ObserveRoomTimerTask(ObserveActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // run executes on the Timer's thread, not the UI thread. observeResp must be non-null, or
        // getId throws.
        if (TextUtils.isEmpty(activity.observeResp.getId())) {
            return;
        }
        activity.refreshVideoState();
        LogUtils.e("ObserveActivity循环中");
    }
}
