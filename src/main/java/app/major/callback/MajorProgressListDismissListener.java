/*
 * Closes the month picker of the progress list screen without applying the choice. The fragment's
 * year, month and list are left as they were.
 */
package app.major.callback;

import android.view.View;

import app.map.handlers.MonthPickerDialog;

import com.rk.android.dongchangfu.ui.service.major_project.MajorProgressFragment;

/**
 * ============================================================================
 * 类说明：进度列表-隐藏时间选择框
 * ============================================================================
 */
public class MajorProgressListDismissListener implements View.OnClickListener {

    public final MonthPickerDialog dialog;

    public MajorProgressListDismissListener(MajorProgressFragment frag, MonthPickerDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
