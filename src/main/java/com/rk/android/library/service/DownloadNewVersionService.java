/*
 * Service that downloads an APK from the URL in the download_url extra, reports progress through a
 * handler and a notification, and starts installation once the file is saved. onStartCommand sets
 * the shared fields first: notification manager, DownloadHandler, URL and target path. It then
 * runs DownloadTask off the main thread. The task posts progress messages to the handler. Whether
 * the task succeeds, fails or is cancelled, it ends by sending a finish message.
 */
package com.rk.android.library.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.R;

import app.download.DownloadHandler;
import app.download.DownloadTimeoutTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

import util.CommonUtils;

public class DownloadNewVersionService extends Service {
    public NotificationManager notificationManager = null;
    public Notification notification = null;

    // 用于在子线程更新UI
    public Handler handler = null;
    public String downloadUrl = null;
    // APK暂存路径
    public String apkPath = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each start command makes a new handler and task, and these fields are shared, so a
        // second start overwrites what an earlier running task reads.
        handler = new DownloadHandler(this);

        // A null intent, as on a system restart, leaves downloadUrl unchanged; if it is empty the
        // task fails early.
        if (null != intent) {
            downloadUrl = intent.getStringExtra("download_url");
        }

        apkPath = AppUtils2.getStoragePath("/example_app/temp") + "/" + getPackageName() + ".apk";

        ToastUtils2.showToast(getString(R.string.str_download_tip));

        // Later versions run the task on BaseApplication.threadPool rather than AsyncTask's
        // default serial executor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            new DownloadTask().execute();
        } else {
            new DownloadTask().executeOnExecutor(BaseApplication.threadPool);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 更新下载进度条
     *
     * @param rate 当前下载进度 (0-100)
     */
    public void updateProgress(int rate) {

        // Does nothing until onStartCommand has fetched the notification manager.
        if (null == notificationManager) {
            return;
        }

        // Builds the notification once and reuses it, so later calls only move the progress bar.
        if (null == notification) {
            NotificationCompat.Builder builder;

            // Android O and later need a channel. The same value serves as channel id and
            // notification id, so each notify replaces the single download notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(String.valueOf(-100001), "示例应用", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(DownloadNewVersionService.this, String.valueOf(-100001));
            } else {
                builder = new NotificationCompat.Builder(this);
            }

            builder.setSmallIcon(R.drawable.ico_download);
            builder.setContentTitle(getString(R.string.str_downloading_version));
            notification = builder.build();

            notification.contentView = new RemoteViews(getPackageName(), R.layout.download_new_version);
            notification.contentView.setImageViewResource(R.id.notifyIcon, R.drawable.ic_launcher);
            notification.contentView.setTextViewText(R.id.tvNotifyText, getString(R.string.str_downloading_version));
            // Ongoing keeps the user from dismissing it; only-alert-once stops an alert on each
            // progress update.
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE;
        }

        // The max is 100, so rate is a percentage; e.g. rate 40 fills 40% of the bar.
        notification.contentView.setProgressBar(R.id.pbProgress, 100, rate, false);

        notificationManager.notify(-100001, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String getDownloadUrl(DownloadNewVersionService service) {
        return service.downloadUrl;
    }

    // 下载apk文件的异步任务
    public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

        public boolean success = false;
        public boolean cancelled = false;
        public long totalBytes = 0;
        public long downloadedBytes = 0;
        public int lastProgress = 0;
        private Timer timer = null;

        @Override
        public Boolean doInBackground(String... params) {

            // The timer task receives this AsyncTask and fires once after 300 seconds;
            // onPostExecute and onCancelled cancel the timer.
            timer = new Timer();
            TimerTask timerTask = new DownloadTimeoutTask(this);
            timer.schedule(timerTask, 300 * 1000);

            // These early exits return before the start message, but onPostExecute still reports
            // failure and sends the finish message.
            if (TextUtils.isEmpty(getDownloadUrl(DownloadNewVersionService.this))) {
                success = false;
                return null;
            }

            if (!CommonUtils.isNetworkAvailable()) {
                success = false;
                return null;
            }

            FileUtils.delete(apkPath);

            // 发送到handler，通知服务开始下载
            CommonUtils.sendHandlerMessage(handler, 10001, 0);

            HttpURLConnection conn = null;
            InputStream is = null;
            ByteArrayOutputStream buffer = null;

            try {

                URL url = new URL(getDownloadUrl(DownloadNewVersionService.this));

                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    totalBytes = conn.getContentLength();
                    is = conn.getInputStream();
                    buffer = new ByteArrayOutputStream();

                    byte[] buf = new byte[8192];
                    int read = -1;
                    // The whole file is held in memory and written only after the last read. The
                    // cancelled flag is checked after each read, so setting it stops the loop and
                    // skips saving.
                    while (-1 != (read = is.read(buf)) && !cancelled) {
                        // 将已读取的字节数发送到主线程更新状态栏
                        publishProgress(read);
                        buffer.write(buf, 0, read);
                    }

                    if (!cancelled) {
                        saveApk(buffer.toByteArray());
                        success = true;
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }

            } catch (Exception e) {
                e.printStackTrace();

                success = false;

            } finally {

                try {
                    if (null != is) {
                        is.close();
                    }

                    if (null != buffer) {
                        buffer.close();
                    }

                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (null != timer) {
                timer.cancel();
            }
            if (!success) {

                ToastUtils2.showToast(DownloadNewVersionService.this.getString(R.string.str_download_failed));
                sendFinishMessage();
            } else {

                AppUtils.installApp(apkPath);
                sendFinishMessage();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {

            if (0 != totalBytes) {

                downloadedBytes = downloadedBytes + values[0];
                // Bytes accumulate per chunk; e.g. 3,000,000 of 10,000,000 bytes gives 30.
                int progress = (int) (100 * downloadedBytes / totalBytes);
                // Progress is throttled. A value of 0 is never sent, while the first nonzero value
                // and 100 always pass. Any other value is sent only when it is at least 10 points
                // past the last one sent; e.g. after 12, 15 is dropped and 22 is sent.
                if (progress == 0) {
                    return;
                } else if (progress != 100 && lastProgress != 0) {
                    if (progress - lastProgress < 10) {
                        return;
                    }
                }

                lastProgress = progress;

                // 发送到handler，下载进度改变
                CommonUtils.sendHandlerMessage(handler, 10001, progress);
            }

            super.onProgressUpdate(values);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (null != timer) {
                timer.cancel();
            }

            ToastUtils2.showToast(DownloadNewVersionService.this.getString(R.string.str_download_time_out));
            sendFinishMessage();
        }

        /**
         * 保存apk文件
         */
        public final void saveApk(byte[] apk) throws Exception {

            // Creates the temp directory first, since the file cannot be created in a missing
            // directory.
            File storagePath = new File(AppUtils2.getStoragePath("/example_app/temp"));
            if (!storagePath.exists()) {
                storagePath.mkdirs();
            }

            File file = new File(apkPath);

            if (file.exists()) {
                file.delete();
            } else {
                file.createNewFile();
            }

            // The stream opens in append mode, but the file has just been deleted or newly created
            // empty, so the APK bytes are written from the start.
            FileOutputStream output = new FileOutputStream(file, true);
            try {
                output.write(apk);
                output.flush();
            } finally {
                output.close();
            }
        }

        /**
         * 通知下载结束
         */
        public final void sendFinishMessage() {
            // Every end path of the task calls this exactly once, with no object attached.
            CommonUtils.sendHandlerMessage(handler, 10002, null);
        }
    }
}
