/*
 * Reports the outcome of a file download through EventBus, using the successCode and failCode
 * supplied by the caller. success posts successCode with filePath. failed deletes the file at
 * filePath, posts failCode, then shows and logs the error text, or a default download error string
 * when the text is empty. filePath is not set here and must be assigned before either callback
 * runs.
 */
package task;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MessageEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

/**
 * 下载文件
 */
public class DownloadTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public String filePath;
    public String url;
    public String title;
    public String description;
    public int successCode;
    public int failCode;

    public DownloadTask(Activity activity, boolean showDialog, String url, String title, String description, int successCode, int failCode) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.url = url;
        this.title = title;
        this.description = description;
        this.successCode = successCode;
        this.failCode = failCode;
    }

    @Override
    public void failed(String data) {
        try {
            // If filePath is still null, new File throws NullPointerException. The catch absorbs
            // it, so the failure event is still posted.
            File f = new File(filePath);
            f.delete();
        }catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new MessageEvent(failCode));
        // The toast and the log use the same choice of message.
        ToastUtils2.showShortToast(TextUtils.isEmpty(data) ? activity.getString(R.string.error_file_download) : data);
        LogUtil.error(TextUtils.isEmpty(data) ? activity.getString(R.string.error_file_download) : data);

    }

    @Override
    public void success(String data) {
        EventBus.getDefault().post(new MessageEvent(successCode, filePath));
    }

}
