/*
 * Closes the month picker of the progress submission screen without applying the choice. The
 * activity's yearMonth, createYear, createMonth and time label are left as they were.
 */
package app.major.callback;

import android.view.View;

import app.map.handlers.MonthPickerDialog;

import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProgressActivity;

/**
 * ============================================================================
 * 类说明：提交进度-隐藏时间选择框
 * ============================================================================
 */
public class MajorProgressDismissListener implements View.OnClickListener {

    public final MonthPickerDialog dialog;

    public MajorProgressDismissListener(MajorSubmitProgressActivity act, MonthPickerDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
