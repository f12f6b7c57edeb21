/*
 * Runnable that sets the open download dialog's maximum progress to the file length, reaching the
 * dialog through the listener's fragment field.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

public class MaxProgressUpdater implements Runnable {

    public final int fileLength;
    public final ApkDownloadListener downloadListener;

    public MaxProgressUpdater(ApkDownloadListener downloadListener, int fileLength) {
        this.downloadListener = downloadListener;
        this.fileLength = fileLength;
    }

    @Override
    public void run() {
        downloadListener.dustFragment.downloadDialog.setMaxProgress(fileLength);
    }
}
