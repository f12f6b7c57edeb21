/*
 * Posts a list reply on the default EventBus as code 100088. On failure it posts 100089 with no
 * payload. The activity, progress flag and tag are stored but not read here.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;

public class EventCallback implements ResponseCallBack {

    public Activity activity;
    public boolean showProgress;
    public String tag;

    public EventCallback(Activity activity, boolean showProgress, String tag) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.tag = tag;
    }

    @Override
    public void success(RKResponse response) {
        // The result is cast to List, so any other type throws ClassCastException.
        List list = (List) response.getResult();
        CommonHelper.postMessageList(100088, list, EventBus.getDefault());
    }

    @Override
    public void failed(String code, String msg, Object result) {
        List list = (List) result;
        // This posts the same code as postFailureEvent, but builds the MessageEvent directly.
        EventBus.getDefault().post(new MessageEvent<>(100089));
    }

    /**
     * Posts the failure code 100089 through CommonHelper, without a request outcome.
     */
    public void postFailureEvent() {
        CommonHelper.postMessage(100089, EventBus.getDefault());
    }
}
