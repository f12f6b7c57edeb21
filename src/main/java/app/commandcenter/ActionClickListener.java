/*
 * Click listener that passes any click to the static
 * CommandCenterDetailsActivity.openContactDialog for the activity it was built with. The clicked
 * view is ignored.
 */
package app.commandcenter;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;

public class ActionClickListener implements View.OnClickListener {
    public final CommandCenterDetailsActivity activity;

    public ActionClickListener(CommandCenterDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommandCenterDetailsActivity.openContactDialog(activity);
    }
}
