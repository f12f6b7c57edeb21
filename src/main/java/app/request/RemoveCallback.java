/*
 * Response callback for a remove call: success posts code 100094, and failure shows a fixed
 * failure toast and posts code 100095.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class RemoveCallback implements ResponseCallBack{

    public Activity activity;
    public boolean showProgress;
    public String key;

    public RemoveCallback(Activity activity, boolean showProgress, String key){
        this.activity = activity;
        this.showProgress = showProgress;
        this.key = key;
    }

    @Override
    public void failed(String code, String msg, Object data) {
            // The server's msg is not used, so every failure shows the same text.
            ToastUtils2.showShortToast("删除失败！");
        CommonHelper.postMessage(100095, EventBus.getDefault());
    }

    @Override
    public void success(RKResponse result) {
        // The response content is not inspected, so any success callback counts as removed.
        CommonHelper.postMessage(100094, EventBus.getDefault());
    }
}
