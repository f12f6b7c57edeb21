package com.rk.android.dongchangfu.ui.service.wisdombuild;

public class ProgressUpdater implements Runnable {

    public final int progress;
    public final ApkDownloadListener downloadListener;

    public ProgressUpdater(ApkDownloadListener downloadListener, int progress) {
        this.downloadListener = downloadListener;
        this.progress = progress;
    }

    @Override
    public void run() {
        ApkDownloadListener downloadListener2 = this.downloadListener;
        downloadListener2.dustFragment.downloadDialog.updateProgress(progress, downloadListener2.name);
    }
}
