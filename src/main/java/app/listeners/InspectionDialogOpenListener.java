/*
 * Shows a MaterialDialog built elsewhere each time the attached view is clicked, and keeps only a
 * reference to that dialog.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntInspectionActivity;

public class InspectionDialogOpenListener implements View.OnClickListener {

    public final MaterialDialog dialog;

    public InspectionDialogOpenListener(EntInspectionActivity activity, MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.show();
    }
}
