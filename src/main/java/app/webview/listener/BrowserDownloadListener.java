/*
 * Handles X5 downloads for BrowserActivity by mapping each URL to a fixed file in the app's doc
 * storage folder. A file already there is opened at once; otherwise a FileDownloadCallback fetches
 * it. An empty URL ends with a toast.
 */
package app.webview.listener;

import android.text.TextUtils;

import app.request.FileDownloadCallback;
import storage.StorageUtils;
import app.nav.AppUtils2;
import app.util4.FileOpener;
import app.util4.LogUtil;
import app.util4.ToastUtils2;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.dongchangfu.ui.base.BrowserActivity;
import com.tencent.smtt.sdk.DownloadListener;

import java.io.File;

public class BrowserDownloadListener implements DownloadListener {
	public final BrowserActivity activity;
	public BrowserDownloadListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		// Logs the URL, user agent, content disposition and MIME type; contentLength is not used.
		LogUtil.info("下载地址:" + url);
		LogUtil.info("请求头信息:" + userAgent);
		LogUtil.info("文件信息:" + contentDisposition);
		LogUtil.info("文件类型:" + mimeType);

		if (TextUtils.isEmpty(url)) {
			ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
			return;
		}

		// Hashes the full download URL and keeps the file suffix, so the same URL always maps to the same
		// file and two documents of one name at different URLs do not share one.
		String fileName = AppUtils2.md5Upper(url) + FileOpener.getFileSuffix(url);

		// The folder is created on demand, and mkdirs also creates any missing parent folders.
		String storagePath = StorageUtils.getStoragePath("/rk_air_dongchangfu/doc");
		File file = new File(storagePath);
		if (!file.exists()) file.mkdirs();

		String path = CommonHelper.concatThree(storagePath, "/", fileName);

		File localFile = new File(path);
		// A file at the hashed path counts as a finished download and is opened, so a URL is not
		// fetched again while its file remains.
		if (localFile.exists()) {
			FileOpener.openFile(activity, localFile);
			return;
		}
		// The folder and the file name go in separately, along with the flag and the two codes as
		// given; startDownload begins the transfer.
		FileDownloadCallback callback = new FileDownloadCallback(activity, true, url, new FileInfoEntity(storagePath, fileName), 100015, 100016);
		callback.startDownload();

	}
}
