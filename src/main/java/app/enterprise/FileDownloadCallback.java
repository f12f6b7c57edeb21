/*
 * Response callback for a file download that reports the result on the EventBus using the success
 * and failure codes given to the constructor. On success it posts filePath. On failure it deletes
 * whatever file is at filePath, posts the failure code and shows the server message or a default
 * download error.
 */
package app.enterprise;

import android.app.Activity;
import android.text.TextUtils;

import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FileDownloadCallback implements ResponseCallBack {
    public Activity activity;
    public boolean silent;
    public String url;
    public String directory;
    public String fileName;
    public int successCode;
    public int failureCode;

    /**
     * Not set by the constructor; both success and failed read whatever value it holds when they
     * run.
     */
    public String filePath;

    public FileDownloadCallback(Activity activity, boolean silent, String url, String directory, String fileName
            , int successCode, int failureCode) {
        this.activity = activity;
        this.silent = silent;
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
        this.successCode = successCode;
        this.failureCode = failureCode;
    }

    @Override
    public void success(final RKResponse response) {
        EventBus.getDefault().post(new MessageEvent<>(successCode, filePath));
    }

    @Override
    public void failed(String code, String message, Object tag) {
        //保存文件失败, 清除下载的文件
        try {
            // Any exception from building or deleting the file is caught and printed, so the
            // failure event and the toast still follow.
            File file = new File(filePath);
            file.delete();
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        EventBus.getDefault().post(new MessageEvent<>(failureCode));

        // A null or empty message is replaced by the download error string resource.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? activity.getString(R.string.error_file_download) : message);
    }
}
