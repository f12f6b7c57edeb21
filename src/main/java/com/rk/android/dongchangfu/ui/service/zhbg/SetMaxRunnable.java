/*
 * Carries a total length so a later run() can set it as the download dialog's maximum progress.
 */
package com.rk.android.dongchangfu.ui.service.zhbg;

public class SetMaxRunnable implements Runnable {
    public final OaApkDownloadListener downloadListener;
    public final int length;

    public SetMaxRunnable(OaApkDownloadListener downloadListener, int length) {
        this.downloadListener = downloadListener;
        this.length = length;
    }

    @Override
    public void run() {
        // Reaches the dialog through the listener's activity, so downloadDialog must be set before
        // this runs.
        downloadListener.activity.downloadDialog.setMaxProgress(length);
    }
}
