package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.RiBaoNewActivity;

import app.map.handlers.MonthPickerDialog;

/**
 * Cancel button of the report date picker: only closes it; no date is applied.
 */
public class MonthCancelListener implements View.OnClickListener {
    public final MonthPickerDialog dialog;

    public MonthCancelListener(RiBaoNewActivity activity, MonthPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
