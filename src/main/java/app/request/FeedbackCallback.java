/*
 * Handles the reply to a feedback submit. The raw value is parsed as MsgResult<String>, and a
 * successful result posts code 100078 on the default EventBus. Any other outcome only shows a
 * toast, so listeners never get a failure event. The feedback object it holds is not read here.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.Feedback;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MsgResult;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

/**
 * 描述　: 反馈结果
 */
public class FeedbackCallback implements ResponseCallBack {

    public Activity activity;
    public boolean showProgress;
    public Feedback feedback;

    public FeedbackCallback(Activity activity, boolean showProgress, Feedback feedback) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.feedback = feedback;
    }


    @Override
    public void success(RKResponse response) {
        // A missing response or value is treated as a failure with no message, so the default text
        // is shown.
        if (response == null || response.getVal() == null) {
            failed(null, null, null);
        } else {
            // A TypeToken subclass keeps the String type argument at runtime, so Gson can build
            // the generic MsgResult.
            Type type = new TypeToken<MsgResult<String>>() {
            }.getType();
            // response.getVal() is fed to Gson here, not getResult.
            MsgResult<String> result = new Gson().fromJson(response.getVal(), type);
            if (result.isSuccess()) {
                CommonHelper.postMessage(100078, EventBus.getDefault());
            } else {
                // A result that parses but is not a success also falls back to the default text,
                // because msg is null.
                failed(null, null, null);
            }
        }
    }

    /**
     * 反馈失败
     *
     * @param code
     * @param msg
     * @param result
     */
    @Override
    public void failed(String code, String msg, Object result) {
        // 用户通知失败
        String defaultMsg = "反馈失败";
        // Only msg is used; code and result are ignored.
        String showMsg = TextUtils.isEmpty(msg) ? defaultMsg : msg;
        ToastUtils2.showShortToast(showMsg);
    }
}
