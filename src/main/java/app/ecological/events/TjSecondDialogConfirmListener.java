/*
 * Month counterpart of the day confirm listener. The MonthPickerDialog is dismissed first; then,
 * only if monthView exists, its selected date is saved in the activity's userCode and monthView
 * reloads with it.
 */
package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.TjActivity;

import app.map.handlers.MonthPickerDialog;

public class TjSecondDialogConfirmListener implements View.OnClickListener{
    public final TjActivity activity;
    public final MonthPickerDialog dialog;
    public TjSecondDialogConfirmListener(TjActivity activity, MonthPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (activity.monthView != null) {
            activity.userCode = dialog.getSelectedDate();
            activity.monthView.reloadWithTime(dialog.getSelectedDate());
        }
    }
}
