/*
 * Publishes the result of a list request on the default EventBus. A non-null result goes out under
 * code 100101. A failed call and an empty response both go to showError. keyword and type are only
 * stored.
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

public class ListResultCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showProgress;
    public String keyword;
    public String type;

    public ListResultCallback(Activity activity, boolean showProgress, String keyword, String type) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.keyword = keyword;
        this.type = type;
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
        EventBus.getDefault().post(new MessageEvent(100101, rkResponse.getResult()));
    }


    /**
     * Shows the given message when it is non-empty and otherwise the load-failure string, then
     * posts 100102. The fallback reads the activity, so activity must not be null.
     */
    public void showError(String message) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? activity.getString(R.string.error_load_fail) : message);
        CommonHelper.postMessage(100102, EventBus.getDefault());
    }
}
