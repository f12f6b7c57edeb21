/*
 * Reports a save reply on the default EventBus. Success posts code 100069. Failure shows the
 * server message or a default text as a toast, then posts 100070. The activity and params are
 * stored but not read here.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

/**
 * 描述　: 保存结果
 */
public class SaveCallback implements ResponseCallBack {

    public Activity activity;
    public boolean showProgress;
    public Map<String, String> params;

    public SaveCallback(Activity activity, boolean showProgress, Map<String, String> parms) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.params = parms;
    }


    @Override
    public void success(RKResponse response) {
        CommonHelper.postMessage(100069, EventBus.getDefault());
    }

    /**
     * 保存失败
     *
     * @param code
     * @param msg
     * @param result
     */
    @Override
    public void failed(String code, String msg, Object result) {
        // 用户通知失败
        String defaultMsg = "保存失败！";
        // Only msg is used: a null or empty message shows the default text, and code and result
        // are ignored.
        String showMsg = TextUtils.isEmpty(msg) ? defaultMsg : msg;
        ToastUtils2.showShortToast(showMsg);
        // The failure event follows the toast, so listeners run after the message is queued for
        // display.
        CommonHelper.postMessage(100070, EventBus.getDefault());
    }
}
