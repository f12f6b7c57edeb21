/*
 * Handles an enterprise outlet response. It parses a MsgListResult of EntInfo and posts the
 * outlets of the first entry under 100230, or posts 100231 on failure. The entMapInfo, area and
 * keyword fields are only stored by the constructor.
 */
package task;

import android.app.Activity;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.dongchangfu.entity.source.EntInfo;
import com.rk.android.dongchangfu.entity.source.EntMapInfo;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取企业排口
 */
public class EntOutletTask implements StringResultCallback{

    public Activity activity;
    public boolean showDialog;
    public EntMapInfo entMapInfo;
    public String areaName;
    public String areaCode;
    public String keyword;

    public EntOutletTask(Activity activity, boolean showDialog, EntMapInfo entMapInfo, String areaName, String areaCode, String keyword) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.entMapInfo = entMapInfo;
        this.areaName = areaName;
        this.areaCode = areaCode;
        this.keyword = keyword;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100231, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "qiye = " + data);

        MsgListResult<EntInfo> result = CommonHelper.fromJsonType(data, new TypeToken<MsgListResult<EntInfo>>(){}.getType());

        // Past this check the list must hold at least one entry. Only the outlets of the first
        // EntInfo are forwarded, and any further entries are dropped.
        if (null == result || !result.isSuccess()) {
            failed(null);
            return;
        }

        EventBus.getDefault().post(new MessageEvent(100230, result.getResult().get(0).getOutlets()));
    }

}
