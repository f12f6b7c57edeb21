/*
 * A timer task that, on each run, posts message code 100258 to the default EventBus, but only
 * while GuanZhuActivity.getActivityHandler returns a non-null value for the stored activity.
 */
package app.ecological.events;

import app.json.CommonHelper;

import com.rk.android.dongchangfu.ui.service.ecological.GuanZhuActivity;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时通过 EventBus 发送刷新消息
 */
public class GuanZhuTimerTask extends TimerTask {

    public final GuanZhuActivity activity;

    public GuanZhuTimerTask(GuanZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(GuanZhuActivity.getActivityHandler(activity) == null) {
            return;
        }
        CommonHelper.postMessage(100258, EventBus.getDefault());
    }
}
