/*
 * Relays download callbacks to a DustFragment: start and progress events are posted to its
 * activity's UI thread, stop and finish both call removeThread on its download dialog, and errors
 * are only logged.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.app.Activity;
import android.util.Log;

import java.io.File;

import listener.DownloadListener;

public class ApkDownloadListener extends DownloadListener {

    public final String name;
    public final DustFragment dustFragment;

    public ApkDownloadListener(DustFragment dustFragment, String name) {
        this.dustFragment = dustFragment;
        this.name = name;
    }

    @Override
    public void onStart(String url, String filePath, int fileLength) {
        // getActivity returns null once the fragment is detached, so the update is skipped then,
        // though the length is still logged.
        Activity activity = dustFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new MaxProgressUpdater(this, fileLength));
        }
        Log.e("ww", "fileLength=" + fileLength);
    }

    @Override
    public void onStop(int code) {
        // Called directly, without the activity check used in onStart.
        dustFragment.downloadDialog.removeThread();
    }

    @Override
    public void onProgress(int progress) {
        Activity activity = dustFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProgressUpdater(this, progress));
        }
        Log.e("ww", "progress=" + progress);
    }

    @Override
    public void onFinish(File file) {
        dustFragment.downloadDialog.removeThread();
    }

    @Override
    public void onError(int status, String error) {
        // Unlike onStop and onFinish, this does not call removeThread.
        Log.e("ww", "status=" + status + "-----error=" + error);
    }
}
