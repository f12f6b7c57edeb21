/*
 * Runnable that sends one progress value and the file name to the fragment's download dialog,
 * which it reaches through the listener's fields.
 */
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
        downloadListener.dustFragment.downloadDialog.updateProgress(progress, downloadListener.name);
    }
}
