/*
 * Handles downloads started from the browser page. It logs the request details and rejects an
 * empty URL with a toast. Otherwise it builds a local path in the app's doc folder from a file
 * name that depends only on the URL. If that file already exists it is opened directly; if not, a
 * FileDownloadCallback is started to fetch the URL into that folder.
 */
package app.webview.listener;

import app.json.CommonHelper;
import app.request.FileDownloadCallback;
import storage.StorageUtils;
import app.nav.AppUtils2;
import app.util4.FileOpener;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.dongchangfu.ui.base.NoTitleBrowserActivity;
import com.tencent.smtt.sdk.DownloadListener;

import java.io.File;

/**
 * 文档下载监听
 */
public class NoTitleDownloadListener implements DownloadListener {

    public final NoTitleBrowserActivity activity;

    public NoTitleDownloadListener(NoTitleBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        LogUtil.info("下载地址:" + url);
        LogUtil.info("请求头信息:" + userAgent);
        LogUtil.info("文件信息:" + contentDisposition);
        LogUtil.info("文件类型:" + mimetype);
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
            return;
        }

        // The local name is the upper-case MD5 of the full download URL, plus the file suffix.
        // The same URL therefore always maps to the same file.
        String fileName = AppUtils2.md5Upper(url) + FileOpener.getFileSuffix(url);
        // This path is relative to the storage root that StorageUtils.getStoragePath resolves.
        String downloadPath = "/rk_air_dongchangfu/doc";
        String downloadDir = StorageUtils.getStoragePath(downloadPath);
        File downloadDirFile = new File(downloadDir);
        // mkdirs also creates any missing parent folders, so the target folder exists before the
        // file check and the download.
        if (!downloadDirFile.exists()) {
            downloadDirFile.mkdirs();
        }
        //本地文件地址
        String filePath = CommonHelper.concatThree(downloadDir, "/", fileName);
        File file = new File(filePath);
        // A file found here is reused, so a URL that was downloaded before opens straight away
        // without a second fetch.
        if (file.exists()) {
            FileOpener.openFile(activity, file);
            return;
        }
        // The download receives the same folder and name that were checked above, so a later
        // request for this URL finds the file.
        new FileDownloadCallback(activity, true, url, new FileInfoEntity(downloadDir, fileName),
                100015, 100016).startDownload();
    }
}
