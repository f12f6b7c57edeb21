/*
 * Fetches the progress entries of one task and delivers them to a Handler. requestProgress chooses
 * a server from the session, sends the task id and channel id, and registers this object as
 * callback. success parses a ProgressDetails array, reverses it and sends it under what 100081.
 * failed, and any exception while building the request, send an empty message under 100082.
 * Results are dropped when the handler is null.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.ProgressDetails;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import prefs.AppChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ProgressCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String taskId;

    public ProgressCallback(Activity activity, boolean showLoading, Handler handler, String taskId) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.handler = handler;
        this.taskId = taskId;
    }

    public void requestProgress() {
        try {
            RetrofitUtil_String request = new RetrofitUtil_String(activity, showLoading);
            // the server depends on the login type and the ZJ accounts
            if (UserSession.getAccountType().equals("1")) {
                RequestService service = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class);
                request.sendRequest(service.getProgress(taskId, AppChannel.getChannelId()), this);
            } else if (!TextUtils.isEmpty(UserSession.getZjInsOrg())) {
                RequestService service = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
                request.sendRequest(service.getProgress(taskId, AppChannel.getChannelId()), this);
            } else if (TextUtils.isEmpty(UserSession.getZjInsAccount())) {
                RequestService service = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class);
                request.sendRequest(service.getProgress(taskId, AppChannel.getChannelId()), this);
            } else {
                RequestService service = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
                request.sendRequest(service.getProgress(taskId, AppChannel.getChannelId()), this);
            }
        } catch (Exception e) {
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
        ProgressDetails[] array = CommonHelper.fromJsonClass(json, ProgressDetails[].class);
        ArrayList<ProgressDetails> list = new ArrayList<>(Arrays.asList(array));
        // The list reaches the handler in the reverse of the server's order; for example, entries
        // A, B, C arrive as C, B, A.
        Collections.reverse(list);
        Message msg = new Message();
        msg.what = 100081;
        msg.obj = list;
        handler.handleMessage(msg);
    }
}
