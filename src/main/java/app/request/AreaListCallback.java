/*
 * Loads an area list over HTTP and reports the outcome on the default EventBus. loadAreas builds
 * the request through RequestUtil and gives it, with this object as the callback, to
 * RetrofitUtil_String, which later calls success or failed. success parses the body into an
 * AreaList array and posts it as a list under code 100049. Every failure path shows a toast and
 * posts code 100050.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.AreaList;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class AreaListCallback implements StringResultCallback {
    public Activity activity;
    public boolean showProgress;

    public AreaListCallback(Activity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    public void loadAreas() {
        try {
            // The area code passed to getAreas is fixed, so every call asks for the same area set.
            new RetrofitUtil_String(activity, showProgress).
                    sendRequest(
                            RequestUtil.getInstance().requestService().create(RequestService.class).
                                    getAreas("371502000"),
                            this);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or sending the request takes the same failure path, so
            // subscribers still receive 100050.
            failed("");
        }
    }

    @Override
    public void failed(String result) {
        ToastUtils2.showShortToast("获取区域失败");
        CommonHelper.postMessage(100050, EventBus.getDefault());
    }

    @Override
    public void success(String result) {
        AreaList[] list = CommonHelper.fromJsonClass(result, AreaList[].class);
        // A body that yields no array is treated like a failed call.
        if (list == null) {
            failed("");
            return;
        }
        CommonHelper.postMessageList(100049, Arrays.asList(list), EventBus.getDefault());
    }
}
