/*
 * Closes the date picker of the procedure submission screen without applying the choice. The
 * activity's time field and its label are left as they were.
 */
package app.major.callback;

import android.view.View;

import app.map.handlers.DatePickerDialog;

import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProcedureActivity;

/**
 * ============================================================================
 * 类说明：提交流程-隐藏时间选择框
 * ============================================================================
 */
public class MajorSubmitDismissListener implements View.OnClickListener {

    public final DatePickerDialog dialog;

    public MajorSubmitDismissListener(MajorSubmitProcedureActivity act, DatePickerDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
