/*
 * Turns a ResponseCallBack reply into EventBus traffic. A reply that has a value posts code 100111
 * carrying response.getResult(). A missing response, a missing value, or a failure all go through
 * showError, which shows a toast and posts 100112. The activity is used only to read the default
 * error string.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

/**
 * 描述　: 回调处理
 */
public class ContentCallback implements ResponseCallBack {

    public Activity activity;
    public boolean showProgress;
    public String tag;
    public String message;

    public ContentCallback(Activity activity, boolean showProgress, String tag, String message) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.tag = tag;
        this.message = message;
    }


    @Override
    public void success(RKResponse response) {
        // The check is on getVal, but the event carries getResult.
        if (response == null || response.getVal() == null) {
            showError(null);
        } else {
            EventBus.getDefault().post(new MessageEvent<>(100111, response.getResult()));
        }
    }

    /**
     * 加载失败
     *
     * @param code
     * @param msg
     * @param result
     */
    @Override
    public void failed(String code, String msg, Object result) {
        // The result is cast to List, so a non-list result throws ClassCastException before the
        // toast is shown.
        List list = (List) result;
        showError(msg);
    }

    public void showError(String msg) {
        String defaultMsg = activity.getString(R.string.error_load_fail);
        // A null or empty msg shows error_load_fail; otherwise the server's text is shown.
        String showMsg = TextUtils.isEmpty(msg) ? defaultMsg : msg;
        ToastUtils2.showShortToast(showMsg);
        // The failure event is posted after the toast, on every error path.
        CommonHelper.postMessage(100112, EventBus.getDefault());
    }
}
