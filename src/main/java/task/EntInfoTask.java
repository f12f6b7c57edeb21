/*
 * Handles an enterprise detail response. It parses a MsgListResult of EntInfo and posts only its
 * first entry under 100204, or posts 100205 on any failure.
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
 * 获取企业基础信息
 */
public class EntInfoTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public String entId;

    public EntInfoTask(Activity activity, boolean showDialog, String entId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.entId = entId;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100205, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "GetEntDetailTask = " + data);
        MsgListResult<EntInfo> result = CommonHelper.fromJsonType(data, new TypeToken<MsgListResult<EntInfo>>() {}.getType());

        // A null parse or a reply marked unsuccessful goes to failed, so subscribers see 100205
        // for both transport and server errors. Past this check, the result list must hold at
        // least one entry, since only its first item is posted.
        if (null == result || !result.isSuccess()) {
            failed(null);
            return;
        }

        //获取企业的详情消息
        EventBus.getDefault().post(new MessageEvent(100204, result.getResult().get(0)));
    }

}
