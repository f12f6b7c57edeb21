package events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.ReportWuRanActivity;

import app.map.handlers.TipDialog;

/**
 * Cancel button of the pollution report dialog: only closes it; nothing is uploaded.
 */
public class CancelClickListener implements View.OnClickListener {

    public final TipDialog dialog;

    public CancelClickListener(ReportWuRanActivity activity, TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
