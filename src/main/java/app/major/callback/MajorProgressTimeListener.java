/*
 * Stores the month picked for a progress submission on the activity. It keeps the whole year-month
 * string plus its year and month parts, and shows it. Unlike the list pickers, it reloads nothing.
 */
package app.major.callback;

import android.view.View;

import app.map.handlers.MonthPickerDialog;

import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProgressActivity;

/**
 * ============================================================================
 * 类说明：提交进度-选择时间交互类
 * ============================================================================
 */
public class MajorProgressTimeListener implements View.OnClickListener {

    public final MajorSubmitProgressActivity activity;
    public final MonthPickerDialog dialog;

    public MajorProgressTimeListener(MajorSubmitProgressActivity act, MonthPickerDialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.yearMonth = dialog.getSelectedDate();
        // Both parts come from splitting yearMonth on '-', so a selection without '-' throws at
        // index 1.
        activity.createYear = activity.yearMonth.split("-")[0];
        activity.createMonth = activity.yearMonth.split("-")[1];
        activity.tvTime.setText(activity.yearMonth);
    }
}
