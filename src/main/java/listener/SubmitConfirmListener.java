package listener;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.module.grid.ui.EventReportActivity;

/**
 * 确认上报：先上传附件，上传结果回到页面后再提交上报
 */
public class SubmitConfirmListener implements MaterialDialog.SingleButtonCallback {

    public final EventReportActivity activity;

    public SubmitConfirmListener(EventReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.submitMediaTask();
    }
}
