/*
 * Delivers a JinDuInfo progress result. A non-null result is posted under code 100113. A failed
 * call, a null response or a null result goes to showError, which toasts and posts 100114. name,
 * code and category are only stored.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.JinDuInfo;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class ProgressInfoCallback implements ResponseCallBack {
    public String code;
    public String category;
    public String name;
    public Activity activity;
    public boolean showProgress;

    public ProgressInfoCallback(Activity activity, boolean showProgress, String name, String code, String category) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.name = name;
        this.code = code;
        this.category = category;
    }

    /**
     * The parameter code hides the field of the same name, so showError receives the code string
     * from the call, not the stored field.
     */
    @Override
    public void failed(String url, String code, Object result) {
        JinDuInfo progressResult = (JinDuInfo) result;
        showError(code);
    }

    /**
     * Shows the given message when it is non-empty and otherwise the load-failure string, then
     * posts 100114.
     */
    public void showError(String message) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? activity.getString(R.string.error_load_fail) : message);
        CommonHelper.postMessage(100114, EventBus.getDefault());
    }

    @Override
    public void success(RKResponse rkResponse) {
        if (rkResponse == null || rkResponse.getResult() == null) {
            showError(null);
            return;
        }

        JinDuInfo jinDu = (JinDuInfo) rkResponse.getResult();
        EventBus.getDefault().post(new MessageEvent(100113, jinDu));
    }
}
