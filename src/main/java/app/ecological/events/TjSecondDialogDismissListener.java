/*
 * Click listener that only dismisses the given MonthPickerDialog; no month is read and nothing in
 * the activity changes.
 */
package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.TjActivity;

import app.map.handlers.MonthPickerDialog;

public class TjSecondDialogDismissListener implements View.OnClickListener{
    public final MonthPickerDialog dialog;
    public TjSecondDialogDismissListener(TjActivity activity, MonthPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
