/*
 * Parses an EntHbyjwz list response into a MsgListResult and posts the whole wrapper on EventBus
 * under 100210. A null or unsuccessful result, or a transport failure, posts 100211 instead.
 */
package task;

import android.app.Activity;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.dongchangfu.entity.source.EntHbyjwz;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取环保应急物资信息
 */
public class EntHbyjwzTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public String entId;


    public EntHbyjwzTask(Activity activity, boolean showDialog, String entId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.entId = entId;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100211, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "GetEntHbyjwzTask = " + data);
        MsgListResult<EntHbyjwz> result = CommonHelper.fromJsonType(data, new TypeToken<MsgListResult<EntHbyjwz>>(){}.getType());

        // Routing through failed gives one failure code for both transport errors and server
        // replies marked unsuccessful.
        if (null == result || !result.isSuccess()){
            failed(null);
            return;
        }

        // Subscribers get the whole MsgListResult, with its success flag, rather than just the
        // result list.
        EventBus.getDefault().post(new MessageEvent(100210, result));
    }

}
