/*
 * Modal download-progress dialog bound to one download id and save path. Once onCreate has
 * inflated the layout, callers set the bar's maximum with setMaxProgress and push values with
 * updateProgress. Reaching the maximum stops the task, closes the dialog and installs the
 * downloaded file. The close button instead stops the task, deletes the file and the database
 * records for the id, then cancels.
 */
package dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.aigestudio.downloader.progress.NumberProgressBar;

import com.blankj.utilcode.util.AppUtils;
import com.rk.android.library.R;

import download.DownloadDbManager;
import download.DownloadInfo;
import download.DownloadManager;

import java.io.File;

public class DownloadDialog extends Dialog implements View.OnClickListener {

  public Context context;
  public NumberProgressBar progressBar;
  public int maxProgress;
  public String downloadId;
  public String savePath;
  public ImageView closeView;


  public DownloadDialog(Context context, String savePath, String downloadId) {
    super(context, R.style.MyDialogStyle);
    this.context = context;
    this.savePath = savePath;
    this.downloadId = downloadId;
  }

  /**
   * progressBar is only assigned in onCreate, so this must be called after the dialog has been
   * shown.
   */
  public void setMaxProgress(int maxProgress) {
    this.maxProgress = maxProgress;
    this.progressBar.setMax(maxProgress);
  }

  @Override public void onClick(View v) {
    this.removeThread();
    if (context != null && !TextUtils.isEmpty(downloadId)) {
      DownloadManager downloadManager = DownloadManager.getInstance(context);
      downloadManager.stopTask(downloadId);
      DownloadInfo downloadInfo = null;
      // The in-memory task entry is preferred; the database record is the fallback when the task
      // map doesn't hold this id.
      if (DownloadManager.tasks.containsKey(downloadId)) {
        downloadInfo = DownloadManager.tasks.get(downloadId);
      } else {
        downloadInfo = DownloadDbManager.getInstance(downloadManager.context).queryTaskInfo(downloadId);
      }
      if (downloadInfo != null) {
        File file = new File(downloadInfo.dirPath, downloadInfo.fileName);
        if (file.exists()) file.delete();
      }

      // Thread and task records for the id are deleted even when no task info or file was found.
      DownloadDbManager.getInstance(downloadManager.context).deleteThreadInfo(this.downloadId);
      DownloadDbManager.getInstance(downloadManager.context).deleteTaskInfo(this.downloadId);
      Log.e("ww", "暂停了- 把db数据删除了");

    }
    cancel();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.download_apk_dialog);
    progressBar = (NumberProgressBar) findViewById(R.id.progressBar);
    closeView = (ImageView) findViewById(R.id.ivClose);
    closeView.setOnClickListener(this);
  }

  public void updateProgress(int progress, final String fileName) {
    this.progressBar.setProgress(progress);
    // Only an exact match finishes: with maxProgress 100, a value of 100 triggers the install and
    // 99 does nothing.
    if (progress == maxProgress) {
      this.removeThread();
      cancel();
      // new Handler() binds to the calling thread's Looper; the install runs 200 ms after the
      // cancel, on savePath and fileName joined with no separator added.
      new Handler().postDelayed(new Runnable() {
        public void run() {
          AppUtils.installApp(savePath + fileName);
        }
      }, 200);
    }
  }

  public void removeThread() {
    if (context != null && !TextUtils.isEmpty(downloadId)) {
      DownloadManager downloadManager = DownloadManager.getInstance(context);
      downloadManager.stopTask(downloadId);
      Log.e("ww", "暂停了- 把线程移除了");
    }
  }
}
