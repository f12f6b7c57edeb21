/*
 * Response callback for list syncs. Success posts the result list with code 100127. Failure posts
 * code 100128 and then toasts the server message, or the str_server_error text from the hkvideo
 * resources when that message is empty.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class ListSyncCallback implements ResponseCallBack{

    public Activity activity;
    public boolean showProgress;
    public String key;

    public ListSyncCallback(Activity activity, boolean showProgress, String key){
        this.activity = activity;
        this.showProgress = showProgress;
        this.key = key;
    }

    public void showError(String msg){
        // The failure event is posted first, before the message text is resolved or shown.
        EventBus.getDefault().post(new MessageEvent<>(100128));
        // A null or empty msg uses str_server_error, read through the stored activity.
        if (TextUtils.isEmpty(msg)){
            msg = activity.getString(R.string.str_server_error);
        }
        ToastUtils2.showShortToast(msg);
    }

    @Override
    public void failed(String code, String msg, Object data) {
        List<?> page = (List<?>)data;
        showError(msg);
    }

    @Override
    public void success(RKResponse result) {
        // The result is cast to List<?> without a type check, and a null result is forwarded
        // unchanged.
        List<?> list = (List<?>)result.getResult();
        CommonHelper.postMessageList(100127, list, EventBus.getDefault());
    }
}
