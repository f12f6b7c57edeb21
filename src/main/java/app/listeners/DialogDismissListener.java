/*
 * Click listener that closes the given tip dialog.
 */
package app.listeners;

import android.view.View;

import app.map.handlers.TipDialog;

import com.rk.android.dongchangfu.ui.yyyd.EntReportActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final TipDialog dialog;

    public DialogDismissListener(EntReportActivity activity, TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no dialog supplied the click does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
