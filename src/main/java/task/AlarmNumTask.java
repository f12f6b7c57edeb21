/*
 * Requests the alarm count for an enterprise and reports it on the default EventBus. fetchAlarmNum
 * builds the Retrofit call and hands this object to RetrofitUtil_String as its callback, which
 * later calls success or failed. Every event code depends on whether entId is empty: 100180 or
 * 100181 when it is, 100178 or 100179 otherwise.
 */
package task;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.source.AlarmEntity;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取报警信息数量
 */
public class AlarmNumTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public String entId;

    public AlarmNumTask(Activity activity, boolean showDialog, String entId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.entId = entId;
    }

    public void fetchAlarmNum() {
        // Any exception while building or sending the call is routed to failed, so subscribers
        // still receive a failure event.
        try {
            RetrofitUtil_String request = new RetrofitUtil_String(activity, showDialog);
            RequestSourceService service = RequestUtil.getInstance().requestService().create(RequestSourceService.class);
            Call<String> call = service.getAlarmNum(entId);
            Log.e("TAG", "entId=" + entId);
            request.sendRequest(call, this);

        } catch (Exception e) {
            e.printStackTrace();
            failed(null);
        }
    }

    @Override
    public void failed(String error) {
        if (TextUtils.isEmpty(entId)) {
            CommonHelper.postMessage(100181, EventBus.getDefault());
        } else {
            CommonHelper.postMessage(100179, EventBus.getDefault());
        }
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "responseData = " + data);
        Gson gson = new Gson();
        AlarmEntity entity = gson.fromJson(data, AlarmEntity.class);
        // A null parse, for example a JSON null body, is treated as failure, so the matching
        // failure code is posted instead.
        if (null == entity) {
            failed(null);
            return;
        }
        // Example: a null or empty entId posts 100180; any other id posts 100178.
        if (TextUtils.isEmpty(entId)) {
            EventBus.getDefault().post(new MessageEvent<>(100180, entity));
        } else {
            EventBus.getDefault().post(new MessageEvent<>(100178, entity));
        }
    }
}
