package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.RiBaoNewActivity;

import app.map.handlers.DatePickerDialog;

/**
 * Sure button of the report date picker: closes it, keeps the picked date and reloads the report
 * for it.
 */
public class DaySureListener implements View.OnClickListener {
    public final RiBaoNewActivity activity;
    public final DatePickerDialog dialog;

    public DaySureListener(RiBaoNewActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.dayDate = dialog.getSelectedDate();
        if (activity.dayReportView != null) {
            activity.dayReportView.refresh(activity.dayDate, activity.dayParamCode);
        }
    }
}
