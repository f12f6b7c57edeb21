/*
 * Opens the given clock type dialog each time the view is tapped; the activity argument is not
 * stored.
 */
package app.dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.patrol.ClockInNewActivity;

public class ShowClockInDialogClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;

    public ShowClockInDialogClickListener(ClockInNewActivity clockInNewActivity, MaterialDialog clockTypeDialog) {
        this.dialog = clockTypeDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
    }
}
