/*
 * Reports a list reply on the default EventBus as code 100125 through
 * CommonHelper.postMessageList. On failure it posts 100126 with no payload, then shows the server
 * message or str_server_error as a toast.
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

/**
 * 描述　: 错误消息回调
 */
public class ErrorMessageCallback implements ResponseCallBack {

    public Activity activity;
    public boolean showProgress;
    public String tag;

    public ErrorMessageCallback(Activity activity, boolean showProgress, String tag) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.tag = tag;
    }

    @Override
    public void success(RKResponse response) {
        // The result is cast to List without a null check on response.
        CommonHelper.postMessageList(100125, (List) response.getResult(), EventBus.getDefault());
    }

    @Override
    public void failed(String code, String msg, Object result) {
        List list = (List) result;
        showError(msg);
    }

    public void showError(String msg) {
        // The event is posted before the toast. Listeners hear 100126 even when msg is empty.
        EventBus.getDefault().post(new MessageEvent<>(100126));
        ToastUtils2.showShortToast(TextUtils.isEmpty(msg) ? activity.getString(R.string.str_server_error) : msg);
    }

}
