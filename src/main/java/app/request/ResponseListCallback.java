/*
 * Response callback that posts the response result as a MessageEvent with code 100074. It toasts
 * an error and posts code 100075 when the call fails or when the response or its value is null.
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

public class ResponseListCallback implements ResponseCallBack{

    public Activity activity;
    public boolean showProgress;

    public ResponseListCallback(Activity activity, boolean showProgress){
        this.activity = activity;
        this.showProgress = showProgress;
    }

    /**
     * A null or empty msg is replaced by error_load_fail, read through the stored activity, and
     * the toast comes before the failure event.
     */
    public void showError(String msg){
        if (TextUtils.isEmpty(msg)){
            msg = activity.getString(R.string.error_load_fail);
        }
        ToastUtils2.showShortToast(msg);
        CommonHelper.postMessage(100075, EventBus.getDefault());
    }

    @Override
    public void failed(String code, String msg, Object data) {
        List<Object> list = (List<Object>)data;
        showError(msg);
    }

    @Override
    public void success(RKResponse result) {
        // The guard checks getVal but the event carries getResult, so a response with a value and
        // a null result is still posted.
        if (result == null||result.getVal() == null){
            showError(null);
        }else{
            EventBus.getDefault().post(new MessageEvent<Object>(100074, result.getResult()));
        }
    }
}
