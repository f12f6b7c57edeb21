/*
 * Confirm-dialog callback that submits the activity's progress for the current user through the
 * saveProgress request, and does nothing on cancel. On success it posts MessageEvent code 50000 on
 * the default EventBus, shows a toast and finishes the activity. On failure it shows the server's
 * message as a toast.
 */
package app.project;

import app.json.CommonHelper;
import app.nav.ConfirmCallback;
import app.nav.UserSession;
import app.callback.DataCallback;
import app.util4.ToastUtils2;

import android.text.TextUtils;

import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportProgressActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;

import org.greenrobot.eventbus.EventBus;

public class ProjectReportSubmitter implements ConfirmCallback {

    public final ProjectReportProgressActivity activity;

    public ProjectReportSubmitter(ProjectReportProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancleClick() {
    }

    @Override
    public void onConfirmClick() {
        new RetrofitUtil_Data<String>(activity, true) {
        }.sendRequest(CommonHelper.createService(RequestService.class).saveProgress(activity.progress, UserSession.getUserId()), new DataCallback<String>() {
            @Override
            public void failed(String message) {
                // A null or empty server message falls back to a fixed failure text.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils2.showShortToast("提交失败！");
                } else {
                    ToastUtils2.showShortToast(message);
                }
            }

            @Override
            public void success(DataResult_<String> data) {
                // The event goes out before doFinish, so subscribers to code 50000 learn of the
                // save while the screen closes.
                EventBus.getDefault().post(new MessageEvent<>(50000));
                ToastUtils2.showShortToast("提交成功！");
                activity.doFinish();
            }
        });
    }

}
