/*
 * String-result callback that parses the reply into EventStatisticsNum. It posts the whole object
 * with code 100149 when its message is "success"; a null parse result, any other message or a
 * failed call posts code 100150.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.EventStatisticsNum;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

public class StatisticsCallback implements StringResultCallback{

    public Activity activity;
    public boolean showProgress;
    public String key;
    public String value;

    public StatisticsCallback(Activity activity, boolean showProgress, String key, String value){
        this.activity = activity;
        this.showProgress = showProgress;
        this.key = key;
        this.value = value;
    }

    @Override
    public void failed(String msg) {
        CommonHelper.postMessage(100150, EventBus.getDefault());
    }

    @Override
    public void success(String val) {
        EventStatisticsNum num = CommonHelper.<EventStatisticsNum>fromJsonClass(val, EventStatisticsNum.class);
        // The null check comes first and equals is called on the literal, so an unparsable reply
        // or a missing message goes to failed instead of throwing.
        if (num != null && "success".equals(num.getMessage())){
            EventBus.getDefault().post(new MessageEvent<EventStatisticsNum>(100149, num));
        }else{
            failed("");
        }
    }
}
