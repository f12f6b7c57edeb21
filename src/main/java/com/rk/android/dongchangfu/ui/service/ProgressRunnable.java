/*
 * Carries one progress value to the UI thread and applies it, labelled with the callback's file
 * name, to the fragment's current download dialog.
 */
package com.rk.android.dongchangfu.ui.service;

public class ProgressRunnable implements Runnable {
    public final DownloadCallback callback;
    public final int progress;

    public ProgressRunnable(DownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.fragment.downloadDialog.updateProgress(progress, callback.fileName);
    }
}
