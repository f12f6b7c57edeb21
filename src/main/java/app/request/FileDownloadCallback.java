/*
 * Downloads one file to a local path and reports the outcome over EventBus. startDownload derives
 * localPath from the FileInfoEntity's save path and file name. When the network is up and url and
 * savePath are non-empty, it sends the download through a RetrofitUtil_Result created for that
 * call, with this instance as the callback. success posts successEventCode with localPath. failed
 * deletes whatever is at localPath, posts failEventCode, then toasts and logs. localPath is the
 * state shared between startDownload and both handlers.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.library.entity.MessageEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import app.nav.AppUtils2;
import app.util4.LogUtil;
import app.util4.ToastUtils2;
import retrofit2.Retrofit;

public class FileDownloadCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showLoading;
    public String url;
    public FileInfoEntity fileInfo;
    public int successEventCode;
    public int failEventCode;
    public String savePath, fileName;
    /**
     * Full target path built by startDownload and read by success and failed; it stays null until
     * startDownload has run.
     */
    public String localPath;

    /**
     *
     * @param showLoading 是否显示等待信息
     * @param successEventCode 文件下载成功后广播的事件代码
     * @param failEventCode  文件下载失败后广播的事件代码
     */
    public FileDownloadCallback(Activity activity, boolean showLoading, String url, FileInfoEntity fileInfo, int successEventCode, int failEventCode){
        this.activity = activity;
        this.showLoading = showLoading;
        this.url = url;
        this.fileInfo = fileInfo;
        this.successEventCode = successEventCode;
        this.failEventCode = failEventCode;
        this.fileInfo = fileInfo;
    }

    public void startDownload(){
        // Any exception, including a NullPointerException from a null fileInfo or savePath, lands
        // in the catch and is reported through failed with the exception message.
        try {
            savePath = fileInfo.getSavePath();
            fileName = fileInfo.getFileName();

            // Avoids a doubled separator: savePath "/sdcard/dl/" with name "a.pdf" gives
            // "/sdcard/dl/a.pdf", and "/sdcard/dl" gives the same path.
            if (savePath.endsWith(File.separator)){
               localPath = savePath + fileName;
            }else {
                localPath = savePath + File.separator + fileName;
            }

            // localPath is set before this check so failed() can delete it on the offline path. An
            // empty url or savePath posts failEventCode and returns.
            if (AppUtils2.isNetworkAvailable()) {
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
                    EventBus.getDefault().post(new MessageEvent<>(failEventCode));
                    return;
                }
                // A fresh anonymous RetrofitUtil_Result is made for each download, and fileInfo is
                // handed to it along with this callback.
                final RetrofitUtil_Result retrofitUtil_result = new RetrofitUtil_Result(activity, showLoading) {};
                Retrofit retrofit = RequestUtil.getInstance().requestService();
                RequestService requestService = retrofit.create(RequestService.class);
                retrofitUtil_result.sendDownloadRequest(requestService.downloadFile(url), this, fileInfo);
            } else {
                // Offline, the failure goes through failed, which also removes any file at
                // localPath and posts failEventCode.
                failed(null, "网络暂时无法链接", null);
            }
        }catch (Exception ex){
            ex.printStackTrace();
            failed(null, ex.getMessage(), null);
        }
    }

    @Override
    public void failed(String errorCode, String errorMsg, Object extraData) {
        try {
            // Removes any file left at localPath. A null localPath makes new File throw; that
            // exception is caught and printed, and the event, toast and log still follow.
            File file = new File(localPath);
            file.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
        EventBus.getDefault().post(new MessageEvent<>(failEventCode));
        // Empty or null error text falls back to the download-error string resource.
        ToastUtils2.showShortToast(TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.error_file_download) : errorMsg);
        LogUtil.error(TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.error_file_download) : errorMsg);
    }

    @Override
    public void success(RKResponse response) {
        // The posted payload is localPath; nothing is read from response.
        EventBus.getDefault().post(new MessageEvent<>(successEventCode,localPath));
    }
}
