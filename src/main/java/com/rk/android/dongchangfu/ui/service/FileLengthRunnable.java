/*
 * Carries a download's total length to the UI thread, where it becomes the maximum of the dialog
 * the callback's fragment currently holds.
 */
package com.rk.android.dongchangfu.ui.service;

public class FileLengthRunnable implements Runnable {
    public final DownloadCallback callback;
    public final int fileLength;

    public FileLengthRunnable(DownloadCallback callback, int fileLength) {
        this.callback = callback;
        this.fileLength = fileLength;
    }

    @Override
    public void run() {
        callback.fragment.downloadDialog.setMaxProgress(fileLength);
    }
}
