/*
 * Handles the confirm dialog for submitting progress. Cancel does nothing. Confirm sends
 * activity.progress with the session token through RequestService.saveProgress and reports the
 * result by toast. The request is an anonymous RetrofitUtil_Data subclass built on the activity
 * with its dialog flag set to true. Nothing here closes the activity after success.
 */
package app.major.callback;

import android.text.TextUtils;

import app.json.CommonHelper;
import app.nav.ConfirmCallback;
import app.nav.UserSession;
import app.callback.DataCallback;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProgressActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * ============================================================================
 * 类说明：提交进度-确认提交
 * ============================================================================
 */
public class SubmitProgressCallback implements ConfirmCallback {

    public final MajorSubmitProgressActivity activity;

    public SubmitProgressCallback(MajorSubmitProgressActivity act) {
        activity = act;
    }

    @Override
    public void onCancleClick() {
    }

    @Override
    public void onConfirmClick() {
        // The empty braces create an anonymous subclass, giving this single call a String-typed
        // request without a named request class.
        RetrofitUtil_Data<String> project = new RetrofitUtil_Data<String>(activity, true) {
        };
        RequestService service = CommonHelper.createService(RequestService.class);
        project.sendRequest(service.saveProgress(activity.progress, UserSession.getToken()), new DataCallback<String>() {
            @Override
            public void failed(String errMsg) {
                // A null or empty error message falls back to a fixed failure text.
                if (TextUtils.isEmpty(errMsg)) {
                    ToastUtils2.showShortToast("提交失败！");
                } else {
                    ToastUtils2.showShortToast(errMsg);
                }
            }

            @Override
            public void success(DataResult_<String> resp) {
                ToastUtils2.showShortToast("提交成功！");
            }
        });
    }
}
