/*
 * Confirm listener for the day picker. It closes the dialog and, when the activity has a dayView,
 * stores the selected date in the activity's userId and reloads dayView with that date.
 */
package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.TjActivity;

import app.map.handlers.DatePickerDialog;

public class TjDialogConfirmListener implements View.OnClickListener{
    public final TjActivity activity;
    public final DatePickerDialog dialog;
    public TjDialogConfirmListener(TjActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (activity.dayView != null) {
            activity.userId = dialog.getSelectedDate();
            activity.dayView.reloadWithTime(dialog.getSelectedDate());
        }
    }
}
