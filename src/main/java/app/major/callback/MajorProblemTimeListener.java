/*
 * Applies a month chosen in the picker to the problem list. It stores the year and month on the
 * fragment, shows the picked value and starts a refresh so the list reloads.
 */
package app.major.callback;

import android.view.View;

import app.map.handlers.MonthPickerDialog;

import com.rk.android.dongchangfu.ui.service.major_project.MajorProblemFragment;

/**
 * ============================================================================
 * 类说明：项目问题-选择时间交互类
 * ============================================================================
 */
public class MajorProblemTimeListener implements View.OnClickListener {

    public final MajorProblemFragment fragment;
    public final MonthPickerDialog dialog;

    public MajorProblemTimeListener(MajorProblemFragment frag, MonthPickerDialog dlg) {
        fragment = frag;
        dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The selection is split on '-': the part before it becomes year and the part after it
        // month. A value without '-' throws ArrayIndexOutOfBoundsException at index 1.
        String currentDate = dialog.getSelectedDate();
        fragment.year = currentDate.split("-")[0];
        fragment.month = currentDate.split("-")[1];
        fragment.tvTime.setText(currentDate);
        // A refresh already in progress is left running rather than started again.
        if (fragment.refreshLayout.isRefreshing()) {
            return;
        }
        fragment.refreshLayout.autoRefresh();
    }
}
