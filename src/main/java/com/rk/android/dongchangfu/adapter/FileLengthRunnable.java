/*
 * Runs on the UI thread and sets the callback's dialog maximum to the file length that was
 * reported.
 */
package com.rk.android.dongchangfu.adapter;

public class FileLengthRunnable implements Runnable {
    public final DownloadCallback callback;
    public final int fileLength;

    public FileLengthRunnable(DownloadCallback callback,int fileLength){
        this.callback = callback;
        this.fileLength = fileLength;
    }
    @Override
    public void run() {
        callback.dialog.setMaxProgress(fileLength);
    }
}
