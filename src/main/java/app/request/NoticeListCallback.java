/*
 * Receives the notice list response. success casts the response result to a NotePad list and posts
 * it as 100035. failed passes its message to showError, which shows a toast, logs the message and
 * posts 100038.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.NotePad;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeListCallback implements ResponseCallBack {
    public boolean showLoading;
    public Activity activity;
    public String keyword;
    public String category;

    public NoticeListCallback(Activity activity, boolean showLoading, String keyword, String category){
        this.activity = activity;
        this.showLoading = showLoading;
        this.keyword = keyword;
        this.category = category;
    }

    @Override
    public void failed(String title, String message, Object extendVal) {

        List<NotePad> datas = (List<NotePad>) extendVal;

        showError(message);
    }

    public void showError(String error){
        // A null or empty error is replaced by the load-fail string for both the toast and the log
        // entry. The 100038 event is posted in either case.
        ToastUtils2.showShortToast(TextUtils.isEmpty(error) ? activity.getString(R.string.error_load_fail) :error);
        LogUtil.error(TextUtils.isEmpty(error) ? activity.getString(R.string.error_load_fail) :error);
        CommonHelper.postMessage(100038, EventBus.getDefault());

    }

    @Override
    public void success(RKResponse response) {
        // The result object is cast directly, so the response must already hold a NotePad list. A
        // result that is not a List throws ClassCastException here.
        List<NotePad> datas = (List<NotePad>) response.getResult();
        CommonHelper.postMessageList(100035, datas, EventBus.getDefault());
    }
}
