/*
 * Response callback for list loads. A non-null result list is posted with code 100079, while a
 * failure or a null list shows a toast and posts code 100080.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class ListLoadCallback implements ResponseCallBack{

    public Activity activity;
    public boolean showProgress;
    public String key;

    public ListLoadCallback(Activity activity, boolean showProgress, String key){
        this.activity = activity;
        this.showProgress = showProgress;
        this.key = key;
    }

    /**
     * A null or empty msg is replaced by the error_load_fail string read through the stored
     * activity. The toast is shown before the failure event is posted.
     */
    public void showError(String msg){
        if (TextUtils.isEmpty(msg)){
            msg = activity.getString(R.string.error_load_fail);
        }
        ToastUtils2.showShortToast(msg);
        CommonHelper.postMessage(100080, EventBus.getDefault());
    }

    @Override
    public void failed(String code, String msg, Object data) {
        List<Object> list = (List<Object>)data;
        showError(msg);
    }

    @Override
    public void success(RKResponse result) {
        // The result is cast to a list without checking element types, and a null result takes the
        // error path with the default message.
        List<Object> list = (List<Object>)result.getResult();
        if (list == null){
            showError(null);
        }else{
            CommonHelper.postMessageList(100079, list, EventBus.getDefault());
        }
    }
}
