/*
 * Publishes a message-list result on the default EventBus. A non-null result is posted under code
 * 100099. A failed call or an empty response goes to showError, which toasts and posts 100100.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageListCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showProgress;

    public MessageListCallback(Activity activity) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    @Override
    public void failed(String url, String code, Object result) {
        List dicList = (List) result;
        showError(code);
    }

    @Override
    public void success(RKResponse rkResponse) {
        // A null response and a null result are both treated as failure.
        if (rkResponse == null || rkResponse.getResult() == null) {
            showError(null);
            return;
        }
        EventBus.getDefault().post(new MessageEvent(100099, rkResponse.getResult()));
    }


    /**
     * Shows the given message when it is non-empty and otherwise the load-failure string from the
     * activity, then posts 100100.
     */
    public void showError(String message) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? activity.getString(R.string.error_load_fail) : message);
        CommonHelper.postMessage(100100, EventBus.getDefault());
    }
}
