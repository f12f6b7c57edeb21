package handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.XunJian;
import com.rk.android.dongchangfu.ui.service.wlw.SjzxActivity;

/**
 * Results of XunJianCallback2 for the data-centre screen: both codes stop the refresh spinner, and
 * 100081 also draws the patrol counts it carries.
 */
public class ActivityHandler extends Handler {

    public final SjzxActivity activity;

    public ActivityHandler(SjzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            stopRefreshing();
            SjzxActivity.showXunJian(activity, (XunJian) msg.obj);
        } else if (msg.what == 100082) {
            stopRefreshing();
        }
    }

    private void stopRefreshing() {
        activity.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                activity.refreshLayout.setRefreshing(false);
            }
        });
    }
}
