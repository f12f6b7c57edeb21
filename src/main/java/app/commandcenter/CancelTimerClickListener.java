/*
 * Click listener that cancels the activity's paiFaDialog, in the same way as CancelClickListener.
 * The dialog field must be non-null when clicked.
 */
package app.commandcenter;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;

//取消
public class CancelTimerClickListener implements View.OnClickListener {
    public final CommandCenterDetailsActivity activity;

    public CancelTimerClickListener(CommandCenterDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.paiFaDialog.cancel();
    }
}
