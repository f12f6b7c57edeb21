/*
 * Click listener that passes any click to the static CommandCenterDetailsActivity.openDeptDialog
 * for the stored activity. The clicked view is ignored.
 */
package app.commandcenter;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;

public class DeptClickListener implements View.OnClickListener {
    public final CommandCenterDetailsActivity activity;

    public DeptClickListener(CommandCenterDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommandCenterDetailsActivity.openDeptDialog(activity);
    }
}
