/*
 * Connects download-manager callbacks to a progress dialog. File-length and progress events are
 * wrapped in small Runnables and posted to the UI thread through the adapter's activity before
 * they touch the dialog. Those Runnables read the dialog and file name, which are fixed when the
 * callback is built.
 */
package com.rk.android.dongchangfu.adapter;

import android.util.Log;

import dialog.picker.DownloadDialog;

import listener.DownloadListener2;

import java.io.File;

public class DownloadCallback extends DownloadListener2{
    public final TaskAdapter taskAdapter;
    public final DownloadDialog dialog;
    public final String fileName;

    public DownloadCallback(TaskAdapter adapter, DownloadDialog dialog, String fileName){
        taskAdapter = adapter;
        this.dialog = dialog;
        this.fileName = fileName;
    }
    @Override
    public void onFileLength(String url, String folder, int fileLength) {
        taskAdapter.activity.runOnUiThread(new FileLengthRunnable(this,fileLength));
        Log.e("ww","fileLength="+fileLength);
    }

    @Override
    public void onStop(int status) {
        // Stop and completion both end in the same dialog call. Errors are only logged and leave
        // the dialog as it is.
        dialog.removeThread();
    }

    @Override
    public void onProgress(int progress) {
        taskAdapter.activity.runOnUiThread(new ProgressRunnable(this,progress));
        Log.e("ww","progress="+progress);
    }

    @Override
    public void onComplete(File path) {
        dialog.removeThread();
    }

    @Override
    public void onError(int status, String error) {
        Log.e("ww","status="+status+"-----error="+error);
    }
}
