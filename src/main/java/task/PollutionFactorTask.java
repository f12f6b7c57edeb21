/*
 * Parses a PollutionFactor list response into a MsgListResult and posts its result list under
 * 100218. A null or unsuccessful result, or a transport failure, posts 100219 through
 * CommonHelper.
 */
package task;

import android.app.Activity;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.dongchangfu.entity.source.PollutionFactor;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取排污因子
 */
public class PollutionFactorTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public int typeId;

    public PollutionFactorTask(Activity activity, boolean showDialog, int typeId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.typeId = typeId;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100219, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "GetPollutionFactorTask = " + data);
        MsgListResult<PollutionFactor> result = CommonHelper.fromJsonType(data, new TypeToken<MsgListResult<PollutionFactor>>(){}.getType());

        // Routing through failed gives one failure code, 100219, for both transport errors and
        // unsuccessful server replies.
        if (null == result || !result.isSuccess()){
            failed(null);
            return;
        }

        // Only the result list is posted, so subscribers do not see the wrapper's success flag.
        EventBus.getDefault().post(new MessageEvent(100218, result.getResult()));
    }


}
