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
    public String tag;
    public String tag2;

    public EventStateNumCallback(Activity activity, boolean showProgress, String tag, String tag2) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.tag = tag;
        this.tag2 = tag2;
    }

    @Override
    public void success(String resultString) {
        // The message must equal "success" exactly to post 100151. Any other value posts 100152
        // through failed.
        final EventStateNum eventStateNum = CommonHelper.fromJsonClass(resultString, EventStateNum.class);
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
        CommonHelper.postMessage(100152, EventBus.getDefault());
    }

}
