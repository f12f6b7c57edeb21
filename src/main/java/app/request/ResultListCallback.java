/*
 * Reports a list-style RKResponse over EventBus. A present response with a non-null val has its
 * result posted as event 100117. A null response, a null val or any failed call shows a toast and
 * posts event 100118 through showError.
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

public class ResultListCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showLoading;
    public String firstParam;
    public String secondParam;
    public String thirdParam;

    public ResultListCallback(Activity activity, boolean showLoading, String firstParam, String secondParam, String thirdParam) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
    }

    /**
     * Empty or null text falls back to the load-failure resource, and the failure event goes
     * through CommonHelper with only its code.
     */
    public void showError(String errorMsg) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.error_load_fail) : errorMsg);
        CommonHelper.postMessage(100118, EventBus.getDefault());
    }

    @Override
    public void failed(String errorCode, String errorMsg, Object extraData) {
        List list = (List) extraData;
        showError(errorMsg);
    }


    @Override
    public void success(RKResponse response) {
        // A null response or a null val is handled as a load failure with the default message.
        if (response == null || response.getVal() == null ) {
            showError(null);
            return;
        }
        // 发送通知
        EventBus.getDefault().post(new MessageEvent<>(100117,response.getResult()));
    }

}
