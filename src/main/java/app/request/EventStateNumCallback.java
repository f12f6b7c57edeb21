/*
 * Parses a string reply into an EventStateNum. It posts code 100151 with the data on the default
 * EventBus when its message is "success", and otherwise posts 100152 with no payload. The
 * activity, progress flag and time range are kept as fields only.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.EventStateNum;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 描述　: 事件状态请求结果
 */
public class EventStateNumCallback implements StringResultCallback {

    public Activity activity;
    public boolean showProgress;
    public String beginTime;
    public String endTime;

    public EventStateNumCallback(Activity activity, boolean showProgress, String beginTime, String endTime) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public void success(String resultString) {
        final EventStateNum eventStateNum = CommonHelper.fromJsonClass(resultString, EventStateNum.class);
        // getMessage is called on the parse result directly, so this line assumes both the object
        // and its message are non-null.
        if (eventStateNum.getMessage().equals("success")) {
            EventBus.getDefault().post(new MessageEvent<EventStateNum>(100151, eventStateNum));
        } else {
            failed("");
        }
    }

    /**
     * 请求失败
     *
     * @param reason
     */
    @Override
    public void failed(String reason) {
        // failed(reason) drops the reason and posts the bare failure code.
        CommonHelper.postMessage(100152, EventBus.getDefault());
    }

}
