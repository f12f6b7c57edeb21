package events;

import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.ui.service.ecological.ReportWuRanActivity;
import com.rk.android.library.BaseApplication;

import app.ecological.fetch.FileUploadTask;
import app.map.handlers.TipDialog;
import app.nav.AppUtils2;
import app.util4.ToastUtils2;

import java.util.List;

/**
 * Confirm button of the pollution report dialog: closes it and uploads the four slot photos and
 * the attachments; the screen's handler gets the uploaded paths (100274) and sends the report.
 */
public class SubmitClickListener implements View.OnClickListener {

    public final ReportWuRanActivity activity;
    public final TipDialog dialog;
    public final List<Report_media> files;

    public SubmitClickListener(ReportWuRanActivity activity, TipDialog dialog, List<Report_media> files) {
        this.activity = activity;
        this.dialog = dialog;
        this.files = files;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            return;
        }
        new FileUploadTask(activity, true, files, activity.handler).executeOnExecutor(BaseApplication.threadPool);
    }
}
