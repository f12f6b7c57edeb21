/*
 * Fetches the station data of one task and delivers it to a Handler. requestTaskChart picks a
 * server from the session and sends the task id and channel id with this object as callback.
 * success turns the parsed StationData array into an ArrayList and sends it under what 100291.
 * Failures, a null parse, and an exception while building the request each send an empty message
 * under 100082.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.StationData;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import prefs.AppChannel;

import java.util.ArrayList;
import java.util.Arrays;

public class TaskChartCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String taskId;

    public TaskChartCallback(Activity activity, boolean showLoading, Handler handler, String taskId) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.handler = handler;
        this.taskId = taskId;
    }

    public void requestTaskChart() {
        try {
            RetrofitUtil_String request = new RetrofitUtil_String(activity, showLoading);
            // the server depends on the login type and the ZJ account
            if (UserSession.getAccountType().equals("1")) {
                RequestService service = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class);
                request.sendRequest(service.getTaskChart(taskId, AppChannel.getChannelId()), this);
            } else if (TextUtils.isEmpty(UserSession.getZjInsAccount())) {
                RequestService service = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class);
                request.sendRequest(service.getTaskChart(taskId, AppChannel.getChannelId()), this);
            } else {
                RequestService service = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
                request.sendRequest(service.getTaskChart(taskId, AppChannel.getChannelId()), this);
            }
        } catch (Exception e) {
            // Catching here means a failure to create the service or send the request still
            // reaches the handler as the ordinary failure code.
            e.printStackTrace();
            failed(null);
        }
    }

    @Override
    public void failed(String message) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 100082;
        handler.handleMessage(msg);
    }

    @Override
    public void success(String json) {
        if (handler == null) {
            return;
        }
        // A response that parses to null (empty body or JSON null) is reported as a failure.
        StationData[] array = CommonHelper.fromJsonClass(json, StationData[].class);
        if (array == null) {
            failed(null);
            return;
        }
        // Wrapped in a new ArrayList so the receiver gets a resizable list rather than a
        // fixed-size array view.
        ArrayList<StationData> list = new ArrayList<>(Arrays.asList(array));
        Message msg = new Message();
        msg.what = 100291;
        msg.obj = list;
        handler.handleMessage(msg);
    }
}
