/*
 * Relays download callbacks to ZhbgActivity. Start length and progress values are posted to the UI
 * thread through runnables, errors are only logged, and finish or stop tells the activity's
 * download dialog to remove its thread.
 */
package com.rk.android.dongchangfu.ui.service.zhbg;

import android.util.Log;

import java.io.File;

import listener.DownloadListener;

/**
 * 下载进度监听类
 */
public class OaApkDownloadListener extends DownloadListener {
    public final ZhbgActivity activity;
    public final String fileName;


    public OaApkDownloadListener(ZhbgActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onStart(String url, String savePath, int fileLength) {
        activity.runOnUiThread(new SetMaxRunnable(this, fileLength));//主线程执行
        Log.e("ww", "fileLength=" + fileLength);
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(new UpdateProgressRunnable(this, progress));
        Log.e("ww", "progress=" + progress);
    }

    @Override
    public void onError(int status, String errMsg) {
        // Unlike finish and stop, an error does not call removeThread.
        Log.e("ww", "status=" + status + "-----error=" + errMsg);
    }

    @Override
    public void onFinish(File file) {
        // The downloaded file argument is not used here.
        activity.downloadDialog.removeThread();
    }

    @Override
    public void onStop(int userCode) {
        activity.downloadDialog.removeThread();
    }


}
