/*
 * Fetches the details of one task and delivers the parsed TaskDetails object to a Handler.
 * requestTaskDetails picks both the server and the user id from the session. success then chooses
 * the message code from the type of the Activity it was given. Failures, including exceptions
 * while building the request, send an empty message under 100082, and nothing is sent when the
 * handler is null.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.service.ecological.YunTuActivity;
import com.rk.android.dongchangfu.ui.service.wlw.EnvYunTuActivity;
import com.rk.android.library.http.RetrofitUtil_String;

import prefs.AppChannel;

public class TaskDetailsRequest implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String taskId;

    public TaskDetailsRequest(Activity activity, boolean showLoading, Handler handler, String taskId) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.handler = handler;
        this.taskId = taskId;
    }

    public void requestTaskDetails() {
        try {
            RetrofitUtil_String request = new RetrofitUtil_String(activity, showLoading);
            // the server and the user id depend on the login type and the ZJ account
            if (UserSession.getAccountType().equals("1")) {
                // Account type 1 sends the WeiJian user id to the WeiJian server. Other accounts
                // send the regular user id: to the report server when the ZJ inspection account is
                // empty, and to the ZJ_ins server otherwise.
                RequestService service = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class);
                request.sendRequest(service.getTaskDetails(UserSession.getWeiJianUserId(), taskId, AppChannel.getChannelId()), this);
            } else if (TextUtils.isEmpty(UserSession.getZjInsAccount())) {
                RequestService service = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class);
                request.sendRequest(service.getTaskDetails(UserSession.getUserId(), taskId, AppChannel.getChannelId()), this);
            } else {
                RequestService service = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
                request.sendRequest(service.getTaskDetails(UserSession.getUserId(), taskId, AppChannel.getChannelId()), this);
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
        // The parsed object is forwarded unchecked, so a null result still arrives under a success
        // code.
        TaskDetails data = CommonHelper.fromJsonClass(json, TaskDetails.class);
        // YunTuActivity and EnvYunTuActivity get code 100283 and every other Activity gets 100081.
        // A screen's handler must therefore listen for the code that matches its own type.
        if (activity instanceof YunTuActivity || activity instanceof EnvYunTuActivity) {
            Message msg = new Message();
            msg.what = 100283;
            msg.obj = data;
            handler.handleMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 100081;
            msg.obj = data;
            handler.handleMessage(msg);
        }
    }
}
