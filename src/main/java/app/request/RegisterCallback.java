/*
 * Reports a registration reply. Success posts code 100055 on the default EventBus. Failure posts
 * 100056, then shows the server message or the str_register_failed string as a toast. The params
 * map is stored but not read here.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.util4.ToastUtils2;

/**
 * 描述　: 用户注册结果
 */
public class RegisterCallback implements ResponseCallBack {

    public Activity activity;
    public boolean showProgress;
    public Map<String, String> params;

    public RegisterCallback(Activity activity, boolean showProgress, Map<String, String> parms) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.params = parms;
    }


    @Override
    public void success(RKResponse response) {
        CommonHelper.postMessage(100055, EventBus.getDefault());
    }

    /**
     * 注册失败
     *
     * @param code
     * @param msg
     * @param result
     */
    @Override
    public void failed(String code, String msg, Object result) {
        // The failure event goes out before the toast, and it carries no map even though it is
        // typed for one.
        EventBus.getDefault().post(new MessageEvent<Map<String, String>>(100056));
        // 用户通知失败
        String defaultMsg = activity.getString(R.string.str_register_failed);
        // A null or empty msg falls back to the resource string; code and result are ignored.
        String showMsg = TextUtils.isEmpty(msg) ? defaultMsg : msg;
        ToastUtils2.showShortToast(showMsg);
    }
}
