/*
 * Parses a map data response as a MsgListResult of EntMapInfo and posts its result list under
 * 100228. This MsgListResult is the entity.source one, not the one the other tasks import. Null or
 * unsuccessful results and transport failures post 100229.
 */
package task;

import android.app.Activity;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.source.EntMapInfo;
import com.rk.android.dongchangfu.entity.source.MsgListResult;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 地图
 */
public class EntMapTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public int type;
    public String entId;

    public EntMapTask(Activity activity, boolean showDialog, int type, String entId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.type = type;
        this.entId = entId;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100229, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "GetEntDataTask = " + data);
        MsgListResult<EntMapInfo> result = CommonHelper.fromJsonType(data, new TypeToken<MsgListResult<EntMapInfo>>() {}.getType());

        // Failures from parsing and from the transport share failed, so 100229 is the single
        // failure signal.
        if (null == result || !result.isSuccess()) {
            failed(null);
            return;
        }

        EventBus.getDefault().post(new MessageEvent(100228, result.getResult()));
    }

}
