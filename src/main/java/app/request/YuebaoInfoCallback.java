/*
 * Turns a YueBaoInfo response into EventBus events. A non-null result is posted as event 100115. A
 * null response, a null result or any failed call shows a toast and posts event 100116.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.YueBaoInfo;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

/**
 * 类描述：月报信息
 */
public class YuebaoInfoCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showLoading;
    public String firstParam;
    public String secondParam;
    public String thirdParam;

    public YuebaoInfoCallback(Activity activity, boolean showLoading, String firstParam, String secondParam, String thirdParam) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
    }

    /**
     * Empty text falls back to the load-failure resource, and event 100116 goes out on every error
     * path through CommonHelper with only its code.
     */
    public void showError(String errorMsg) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.error_load_fail) : errorMsg);
        CommonHelper.postMessage(100116, EventBus.getDefault());
    }

    @Override
    public void failed(String errorCode, String errorMsg, Object extraData) {
        YueBaoInfo yueBaoInfo = (YueBaoInfo)extraData;
        showError(errorMsg);
    }

    @Override
    public void success(RKResponse response) {
        // Both the response and its result must be present, and the check is made on getResult
        // itself, the same value that is posted.
        if (response == null || response.getResult() == null) {
            showError(null);
            return;
        }

        // 发送完成通知
        EventBus.getDefault().post(new MessageEvent<>(100115, response.getResult()));
    }

}
