/*
 * Click listener that closes the tip dialog it was built with.
 */
package app.ecological.callbacks;

import android.view.View;

import app.map.handlers.TipDialog;

import com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity;

public class DismissClickListener implements View.OnClickListener {

    public final TipDialog tipDialog;

    public DismissClickListener(AirReportActivity activity, TipDialog tipDialog) {
        this.tipDialog = tipDialog;
    }

    @Override
    public void onClick(View v) {
        // A null dialog makes the click a no-op instead of throwing.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
