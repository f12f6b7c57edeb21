/*
 * Reports the outcome of issuing a notice on the default EventBus. Success posts code 100092 and
 * failure posts 100093, both with no payload. The notice, activity and progress flag are stored
 * but not read here.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.NoticeIssued;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;

/**
 * 通知下发结果
 *
 */
public class NoticeIssuedCallback implements ResponseCallBack {

    public Activity activity;
    public boolean showProgress;
    public NoticeIssued notice;

    public NoticeIssuedCallback(Activity activity, boolean showProgress, NoticeIssued notice) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.notice = notice;
    }

    @Override
    public void success(RKResponse response) {
        CommonHelper.postMessage(100092, EventBus.getDefault());
    }

    @Override
    public void failed(String code, String msg, Object result) {
        // The code, message and result are dropped, so every failure looks the same to listeners.
        CommonHelper.postMessage(100093, EventBus.getDefault());
    }
}
