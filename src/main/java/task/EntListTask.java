/*
 * Turns an enterprise list response into a list of EntInfo and posts it under 100202. A transport
 * failure, a null parse or an unsuccessful result posts 100203 through CommonHelper.
 */
package task;

import android.app.Activity;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.dongchangfu.entity.source.EntInfo;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取企业列表
 */
public class EntListTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;

    public EntListTask(Activity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100203, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "responseData = " + data);

        MsgListResult<EntInfo> result = CommonHelper.fromJsonType(data, new TypeToken<MsgListResult<EntInfo>>(){}.getType());

        // Past this check only the result list reaches subscribers, so they never see the
        // wrapper's success flag.
        if (null == result || !result.isSuccess()) {
            failed(null);
            return;
        }

        EventBus.getDefault().post(new MessageEvent(100202, result.getResult()));
    }


}
