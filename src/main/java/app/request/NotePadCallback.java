/*
 * Submits a new note for the current user and reports the result on the default EventBus.
 * submitNotePad sends the request with this object as its callback. Success posts 100090. A failed
 * request, or an exception while building it, posts 100091. The message and code passed to failed
 * are ignored.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.nav.UserSession;

/**
 * 添加记事  request
 *
 */
public class NotePadCallback implements ResponseCallBack {

    public Activity activity;
    public boolean showProgress;
    public String title;
    public String content;

    public NotePadCallback(Activity activity, boolean showProgress, String title, String content) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.title = title;
        this.content = content;
    }

    public void submitNotePad() {
        try {
            // The empty braces create an anonymous subclass of RetrofitUtil_Result, built with the
            // activity and progress flag.
            RetrofitUtil_Result retrofitUtil = new RetrofitUtil_Result(activity, showProgress) {
            };
            RequestUtil instance = RequestUtil.getInstance();
            RequestService requestService = instance.requestService().create(RequestService.class);
            // The user id is read from UserSession when the request is sent.
            retrofitUtil.sendRequest(requestService.addNotePad(title,  "1", UserSession.getUserId(), content), this);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception here goes through the same failure path as a server failure, so
            // listeners see 100091 either way.
            this.failed(null, e.getMessage(), null);
        }
    }

    @Override
    public void success(RKResponse response) {
        CommonHelper.postMessage(100090, EventBus.getDefault());
    }

    @Override
    public void failed(String code, String msg, Object result) {
        CommonHelper.postMessage(100091, EventBus.getDefault());
    }
}
