package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.RiBaoNewActivity;

import app.map.handlers.DatePickerDialog;

/**
 * Cancel button of the report date picker: only closes it; no date is applied.
 */
public class DayCancelListener implements View.OnClickListener {
    public final DatePickerDialog dialog;

    public DayCancelListener(RiBaoNewActivity activity, DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
