package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

/**
 * 描述　: 请求回调
 */
public class SubmitCallback implements StringResultCallback {

    public Activity activity;
    public boolean showProgress;
    public Map<String, String> params;

    public SubmitCallback(Activity activity, boolean showProgress, Map<String, String> parms) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.params = parms;
    }

    /**
     * An empty body and a message other than "success" both go to failed. A missing "message" key
     * or a reply that does not parse also goes to failed.
     */
    @Override
    public void success(String resultString) {
        if (TextUtils.isEmpty(resultString)) {
            failed("");
        } else {
            Map<String, String> userData = (Map<String, String>) CommonHelper.fromJsonType(resultString, new TypeToken<Map<String, String>>() {
            }.getType());
            String msg = userData == null ? null : userData.get("message");
            if ("success".equals(msg)) {
                ToastUtils2.showShortToast("提交成功");
                CommonHelper.postMessage(100109, EventBus.getDefault());
            } else {
                failed("");
            }
        }
    }

    /**
     * 提交失败
     *
     * @param reason
     */
    @Override
    public void failed(String reason) {
        // The reason is ignored, so failures always show "提交异常" before posting 100110.
        ToastUtils2.showShortToast("提交异常");
        CommonHelper.postMessage(100110, EventBus.getDefault());
    }
}
