/*
 * Runs on the thread of its Looper. For code 100081 it replaces the hour list of the activity's
 * HourDataAdapter with the list in msg.obj and then asks the adapter to redraw.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.service.ecological.HourDataActivity;

import java.util.ArrayList;

import adapter2.HourDataAdapter;

/**
 * 时数据获取
 */
public class HourDataHandler extends Handler {

    public final HourDataActivity activity;

    public HourDataHandler(HourDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            HourDataAdapter adapter = activity.hourDataAdapter;
            ArrayList list = (ArrayList) msg.obj;
            // The list is created lazily, so clear and addAll below never run on null.
            if (adapter.hourList == null) {
                adapter.hourList = new ArrayList<>();
            }
            adapter.hourList.clear();
            adapter.hourList.addAll(list);
            activity.hourDataAdapter.notifyDataSetChanged();
        }
    }
}
