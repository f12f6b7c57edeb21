/*
 * Copies the date chosen in the DatePickerDialog onto the procedure submission activity's time
 * field and its label. The string is kept whole, not split.
 */
package app.major.callback;

import android.view.View;

import app.map.handlers.DatePickerDialog;

import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProcedureActivity;

/**
 * ============================================================================
 * 类说明：提交流程-选择时间交互类
 * ============================================================================
 */
public class MajorSubmitTimeListener implements View.OnClickListener {

    public final MajorSubmitProcedureActivity activity;
    public final DatePickerDialog dialog;

    public MajorSubmitTimeListener(MajorSubmitProcedureActivity act, DatePickerDialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // getSelectedDate is read after dismiss, so it must still return the selection once the
        // dialog is closed.
        activity.time = dialog.getSelectedDate();
        activity.tvTime.setText(dialog.getSelectedDate());
    }
}
