/*
 * Handles platform WebView downloads for GovBrowserCordovaActivity_1. It reads a fileName
 * parameter from the URL query, keeps only that name's extension, and names the stored file after
 * the hash of the URL. An existing file is opened; otherwise FileDownloadCallback fetches it.
 * Every failure, whether a check or an exception, ends in the same can't-download toast.
 */
package app.webview.listener;

import android.text.TextUtils;
import android.webkit.DownloadListener;

import app.request.FileDownloadCallback;
import storage.StorageUtils;
import app.nav.AppUtils2;
import app.util4.FileOpener;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.dongchangfu.ui.base.GovBrowserCordovaActivity_1;

import java.io.File;

public class CordovaAltDownloadListener implements DownloadListener {
	public final GovBrowserCordovaActivity_1 activity;

	public CordovaAltDownloadListener(GovBrowserCordovaActivity_1 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		LogUtil.info("下载地址:" + url);
		LogUtil.info("请求头信息:" + userAgent);
		LogUtil.info("文件信息:" + contentDisposition);
		LogUtil.info("文件类型:" + mimeType);

		try {
			if (TextUtils.isEmpty(url)) {
				ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
				return;
			}
			// Takes everything after the first "?". With no "?", indexOf gives -1 and the whole
			// URL is parsed as the query. Example: "x?a=1&fileName=report.pdf" gives
			// "a=1&fileName=report.pdf".
			String tempName = url.substring(url.indexOf("?") + 1, url.length());

			String[] arr = tempName.split("&");
			// split drops trailing empty strings, so a query made only of "&" characters gives an
			// empty array and stops here.
			if(arr == null || arr.length == 0){
				ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
				return;
			}
			String fileName = null;
			for (int i = 0; i < arr.length; i++) {
				// Pairs without "=" are skipped and the first fileName pair wins. A value that
				// holds another "=" keeps only the piece before it: "fileName=a=b.pdf" yields "a".
				String[] temp = arr[i].split("=");
				if (temp.length < 2) continue;
				if (temp[0].equals("fileName")) {
					fileName = temp[1];
					break;
				}
			}

			if (TextUtils.isEmpty(fileName)) {
				ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
				return;
			}

			// The name needs a ".", or the catch shows the toast. The full URL is hashed and the
			// name's extension kept, so two documents named "report.pdf" at different URLs do not
			// share one file.
			String last = fileName.substring(fileName.lastIndexOf("."), fileName.length());
			// Example: "report.pdf" keeps ".pdf", and the name becomes the md5Upper value of the
			// URL followed by ".pdf".
			fileName = AppUtils2.md5Upper(url) + last;

			String storagePath = StorageUtils.getStoragePath("/rk_air_dongchangfu/doc");

			File file = new File(storagePath);
			if (!file.exists()) file.mkdirs();

			// Joined with "/" as in the other download listeners.
			String path = storagePath + "/" + fileName;

			File f = new File(path);
			// A file already at this path is opened instead of being fetched again.
			if (f.exists()) {
				FileOpener.openFile(activity, f);
				return;
			}
			FileDownloadCallback callback = new FileDownloadCallback(activity, true, url, new FileInfoEntity(storagePath, fileName), 100015, 100016);
			callback.startDownload();
		} catch (Exception ex) {
			ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
		}
	}
}
