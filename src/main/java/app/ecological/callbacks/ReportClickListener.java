/*
 * Starts a report submission on click: it checks the network and that media exist, resets the
 * activity's three path strings, then runs MediaUploader on a background scheduler and hands its
 * result to MediaUploadConsumer on the main thread.
 */
package app.ecological.callbacks;

import android.view.View;

import app.map.handlers.TipDialog;
import app.nav.AppUtils2;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity;
import com.rk.android.hkvideo.R;

import mainthread.MainThreadSchedulers;

import io.reactivex.Observable;

import rxschedulers.WorkerSchedulers;

public class ReportClickListener implements View.OnClickListener {

    public final AirReportActivity activity;
    public final TipDialog tipDialog;

    public ReportClickListener(AirReportActivity activity, TipDialog tipDialog) {
        this.activity = activity;
        this.tipDialog = tipDialog;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            // Being offline closes the dialog too, while the empty-media case below returns with
            // the dialog still open.
            if (tipDialog != null) {
                tipDialog.dismiss();
            }
            return;
        }
        if (AirReportActivity.reportMediaList == null || AirReportActivity.reportMediaList.size() == 0) {
            ToastUtils2.showShortMessage("取证信息不能为空！");
            return;
        }
        // Cleared because MediaUploadConsumer appends to these strings; without this a second
        // submission would carry the paths from the first.
        activity.audioPaths = "";
        activity.videoPaths = "";
        activity.imagePaths = "";
        // An error anywhere in the upload chain shows the same failure toast as a failed upload.
        Observable.create(new MediaUploader(activity))
            .subscribeOn(WorkerSchedulers.background()).observeOn(MainThreadSchedulers.mainThread())
            .subscribe(new MediaUploadConsumer(activity), throwable -> ToastUtils2.showShortToast("文件上传失败"));

        // Dismissed right after subscribing, without waiting for the upload to finish.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
