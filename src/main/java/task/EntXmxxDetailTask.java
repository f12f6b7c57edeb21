/*
 * Parses a single object MsgResult of EntXmxx, not a list, and posts its result under 100214. A
 * null or unsuccessful parse, or a transport failure, posts 100215.
 */
package task;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.source.EntXmxx;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.MsgResult;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取企业和项目信息详情
 */
public class EntXmxxDetailTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public int typeId;

    public EntXmxxDetailTask(Activity activity, boolean showDialog, int typeId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.typeId = typeId;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100215, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        MsgResult<EntXmxx> result = CommonHelper.fromJsonType(data, new TypeToken<MsgResult<EntXmxx>>(){}.getType());

        // Both a null parse and a reply marked unsuccessful go through failed, so 100215 covers
        // every failure path.
        if (null == result || !result.isSuccess()){
            failed(null);
            return;
        }

        // The posted value is the single EntXmxx from the wrapper, not the wrapper itself.
        EventBus.getDefault().post(new MessageEvent(100214, result.getResult()));
    }

}
