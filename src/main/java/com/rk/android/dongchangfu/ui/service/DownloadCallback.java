/*
 * Relays download events to the owning fragment's download dialog. The total length becomes the
 * dialog's maximum, and each progress value updates the dialog along with the file name. Finishing
 * and completion both call removeThread on the dialog, while errors are only logged.
 */
package com.rk.android.dongchangfu.ui.service;

import android.app.Activity;
import android.util.Log;

import listener.DownloadListener2;

import java.io.File;

public class DownloadCallback extends DownloadListener2 {
    public final RenriToFragment fragment;
    public final String fileName;

    public DownloadCallback(RenriToFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onStart(String url, String savePath, int fileLength) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so the dialog update is skipped then, though the
        // value is still logged.
        if (activity != null) {
            activity.runOnUiThread(new FileLengthRunnable(this, fileLength));
        }
        Log.e("ww", "fileLength=" + fileLength);
    }

    @Override
    public void onFinish(int downLoadSize) {
        fragment.downloadDialog.removeThread();
    }

    @Override
    public void onProgress(int bufLength) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProgressRunnable(this, bufLength));
        }
        Log.e("ww", "progress=" + bufLength);
    }

    @Override
    public void onError(int status, String error) {
        Log.e("ww", "status=" + status + "-----error=" + error);
    }

    @Override
    public void onDownloaded(File file) {
        fragment.downloadDialog.removeThread();
    }
}
