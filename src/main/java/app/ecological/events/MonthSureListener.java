package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.RiBaoNewActivity;

import app.map.handlers.MonthPickerDialog;

/**
 * Sure button of the report date picker: closes it, keeps the picked date and reloads the report
 * for it.
 */
public class MonthSureListener implements View.OnClickListener {
    public final RiBaoNewActivity activity;
    public final MonthPickerDialog dialog;

    public MonthSureListener(RiBaoNewActivity activity, MonthPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.monthDate = dialog.getSelectedDate();
        if (activity.monthReportView != null) {
            activity.monthReportView.refresh(activity.monthDate, activity.monthParamCode);
        }
    }
}
