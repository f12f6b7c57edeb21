/*
 * Parses an alarm list response, a bare JSON array of PollAlarm, and posts it as a list under
 * 100236. failed posts 100237, whatever the error text.
 */
package task;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.source.PollAlarm;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取报警列表
 */
public class PollAlarmTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public String alarmType;
    public String alarmId;

    public PollAlarmTask(Activity activity, boolean showDialog, String alarmType, String alarmId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.alarmType = alarmType;
        this.alarmId = alarmId;
    }


    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100237, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        PollAlarm[] arr = CommonHelper.fromJsonClass(data, PollAlarm[].class);
        // A null parse or an empty array becomes an empty mutable list, so subscribers to 100236
        // never receive null and may modify the list.
        List<PollAlarm> result = null == arr || 0 == arr.length ? new ArrayList<PollAlarm>() : new ArrayList<PollAlarm>(Arrays.asList(arr));
        EventBus.getDefault().post(new MessageEvent(100236, result));
    }
}
