package app.listeners;

import android.text.TextUtils;
import android.view.View;

import app.map.handlers.TipDialog;
import app.nav.AppUtils2;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.ui.yyyd.EntReportActivity;
import com.rk.android.hkvideo.R;

public class EntReportSubmitListener implements View.OnClickListener {
    public final EntReportActivity activity;
    public final TipDialog dialog;

    public EntReportSubmitListener(EntReportActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Offline: warn, close the dialog and leave the path strings untouched.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        // Unlike the offline case, this path leaves the dialog open.
        if (EntReportActivity.mediaList == null || EntReportActivity.mediaList.size() == 0) {
            ToastUtils2.showShortMessage("取证信息不能为空！");
            return;
        }
        // Any entry with a non-empty local path sends the list through uploadFiles. For example,
        // [local, remote] and [remote, local] both upload; an all-remote list is submitted as is.
        boolean localExists = false;
        activity.imagePaths = "";
        activity.videoPaths = "";
        activity.audioPaths = "";
        for (Report_media media : EntReportActivity.mediaList) {
            String path = media.getPath();
            if (!TextUtils.isEmpty(path)) {
                if (media.getPath().contains("http")) {
                    // Remote entries are sorted by substring: ".mp3" goes to audio, ".mp4" to
                    // video, anything else to images. Each is followed by ';'. The fields are
                    // cleared above, so a second tap does not repeat them.
                    if (path.contains(".mp3")) {
                        activity.audioPaths += path + ";";
                    } else if (path.contains(".mp4")) {
                        activity.videoPaths += path + ";";
                    } else {
                        activity.imagePaths += path + ";";
                    }
                } else {
                    localExists = true;
                }
            }
        }
        if (localExists) {
            activity.uploadFiles();
        } else {
            activity.submitReport();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
