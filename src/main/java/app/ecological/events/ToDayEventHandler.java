/*
 * Handler that, on message code 100081, passes the activity and the XunJian in msg.obj to
 * ToDayEventActivity.fillEventData; every other code is ignored.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.XunJian;
import com.rk.android.dongchangfu.ui.service.ecological.ToDayEventActivity;

public class ToDayEventHandler extends Handler {

    public final ToDayEventActivity activity;

    public ToDayEventHandler(ToDayEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            ToDayEventActivity.fillEventData(activity, (XunJian)msg.obj);
        }
    }
}
