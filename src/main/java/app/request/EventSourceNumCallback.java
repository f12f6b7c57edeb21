/*
 * Parses a string reply into an EventSourceNum and reports it on the default EventBus. A parsed
 * object whose message equals "success" posts 100153 with the data. A null parse or any other
 * message posts 100154 with no payload. The begin and end times are stored but not read here.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.EventSourceNum;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 描述　: 事件来源请求结果
 */
public class EventSourceNumCallback implements StringResultCallback {

    public Activity activity;
    public boolean showProgress;
    public String beginTime;
    public String endTime;

    public EventSourceNumCallback(Activity activity, boolean showProgress, String beginTime, String endTime) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public void success(String resultString) {
        final EventSourceNum eventSourceNum = CommonHelper.fromJsonClass(resultString, EventSourceNum.class);
        // Comparing from the literal keeps a null message from throwing.
        if (eventSourceNum != null && "success".equals(eventSourceNum.getMessage())) {
            EventBus.getDefault().post(new MessageEvent<EventSourceNum>(100153, eventSourceNum));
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
        // The reason is ignored; every failure posts the same event.
        CommonHelper.postMessage(100154, EventBus.getDefault());
    }
}
