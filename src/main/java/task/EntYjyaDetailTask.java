/*
 * Parses a single object MsgResult of EntYjya and posts its result under 100212. A null or
 * unsuccessful parse, or a transport failure, posts 100213 through CommonHelper.
 */
package task;

import android.app.Activity;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.source.EntYjya;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.MsgResult;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取企业环保应急预案详细信息
 */
public class EntYjyaDetailTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public int typeId;

    public EntYjyaDetailTask(Activity activity, boolean showDialog, int typeId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.typeId = typeId;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100213, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "GetEntDetailTask = " + data);
        MsgResult<EntYjya> result = CommonHelper.fromJsonType(data, new TypeToken<MsgResult<EntYjya>>(){}.getType());

        // Both a null parse and a reply marked unsuccessful go through failed, so subscribers
        // listen for one failure code.
        if (null == result || !result.isSuccess()){
            failed(null);
            return;
        }

        // The posted value is the single EntYjya inside the wrapper, not a list.
        EventBus.getDefault().post(new MessageEvent(100212, result.getResult()));
    }

}
