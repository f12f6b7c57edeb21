/*
 * Click listener that only dismisses the given DatePickerDialog; no date is read and the activity
 * is left unchanged.
 */
package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.TjActivity;

import app.map.handlers.DatePickerDialog;

public class TjDialogDismissListener implements View.OnClickListener{
    public final DatePickerDialog dialog;
    public TjDialogDismissListener(TjActivity activity, DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
