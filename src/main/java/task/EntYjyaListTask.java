/*
 * Parses an EntYjya list response into a MsgListResult and posts its result list under 100206. A
 * null or unsuccessful result, or a transport failure, posts 100207 through CommonHelper.
 */
package task;

import android.app.Activity;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.dongchangfu.entity.source.EntYjya;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取企业环保应急预案
 */
public class EntYjyaListTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public String entId;

    public EntYjyaListTask(Activity activity, boolean showDialog, String entId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.entId = entId;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100207, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "GetEntYjyaTask = " + data);
        MsgListResult<EntYjya> result = CommonHelper.fromJsonType(data, new TypeToken<MsgListResult<EntYjya>>(){}.getType());

        // Routing through failed keeps one failure code, 100207, for both transport errors and
        // unsuccessful server replies.
        if (null == result || !result.isSuccess()){
            failed(null);
            return;
        }

        // Only the result list is posted, not the wrapper with its success flag.
        EventBus.getDefault().post(new MessageEvent(100206, result.getResult()));
    }

}
