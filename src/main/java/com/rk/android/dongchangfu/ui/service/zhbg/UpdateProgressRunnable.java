/*
 * Carries a progress value so a later run() can pass it, with the listener's file name, to the
 * download dialog.
 */
package com.rk.android.dongchangfu.ui.service.zhbg;

public class UpdateProgressRunnable implements Runnable{
    public final OaApkDownloadListener downloadListener;
    public final int progress;

    public UpdateProgressRunnable(OaApkDownloadListener downloadListener, int progress) {
        this.downloadListener = downloadListener;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Needs downloadDialog already assigned on the listener's activity, as downloadFile does
        // before starting the download.
        downloadListener.activity.downloadDialog.updateProgress(progress,downloadListener.fileName);
    }
}
