/*
 * Handles platform WebView downloads for GovBrowserCordovaActivity and names the stored file from
 * the URL itself. A fileName parameter after "?" or "_" is URL-decoded; otherwise the last path
 * segment is used. The resulting path is resolved canonically and must stay inside the doc folder
 * before an existing file is opened or FileDownloadCallback fetches a new one. Any failure or
 * exception ends in the can't-download toast.
 */
package app.webview.listener;

import android.text.TextUtils;
import android.webkit.DownloadListener;

import app.request.FileDownloadCallback;
import storage.StorageUtils;
import app.util4.FileOpener;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

import com.blankj.utilcode.util.EncodeUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.dongchangfu.ui.base.GovBrowserCordovaActivity;

import java.io.File;
import java.io.IOException;

public class CordovaDownloadListener implements DownloadListener {
	public final GovBrowserCordovaActivity activity;

	public CordovaDownloadListener(GovBrowserCordovaActivity activity) {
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

			String tempName = null;
			// A "?" takes priority. The text after "_" is used only for URLs with no "?".
			if (url.contains("?")) {
				tempName = url.substring(url.indexOf("?") + 1, url.length());
			} else {
				if (url.contains("_")) {
					tempName = url.substring(url.indexOf("_") + 1, url.length());
				}
			}

			String fileName = null;
			// Same condition as above, so tempName is always set when this branch runs.
			if (url.contains("?") || url.contains("_")) {
				String[] arr = tempName.split("&");
				if(arr == null || arr.length == 0){
					ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
					return;
				}

				for (int i = 0; i < arr.length; i++) {
					// Pairs without "=" are skipped and the first fileName pair wins. For "_" URLs
					// the text after "_" must itself read as a pair: ".../doc_fileName=a.pdf"
					// gives "a.pdf".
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

				// Only the part before the last "." is decoded, and the extension is kept as it
				// is. Example: "my%20report.pdf" becomes "my report.pdf". A name with no "."
				// throws here and the catch shows the toast.
				String pre = fileName.substring(0, fileName.lastIndexOf("."));
				String last = fileName.substring(fileName.lastIndexOf("."), fileName.length());
				fileName = EncodeUtils.urlDecode(pre) + last;

			} else {
				// Keeps the leading "/", so ".../files/a.pdf" yields "/a.pdf". The doubled
				// separator this creates in the join below is collapsed by File.
				fileName = url.substring(url.lastIndexOf("/"), url.length());
			}

			if (TextUtils.isEmpty(fileName)) {
				ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
				return;
			}

			String storagePath = StorageUtils.getStoragePath("/rk_air_dongchangfu/doc");

			File file = new File(storagePath);
			if (!file.exists()) file.mkdirs();

			String path = storagePath + File.separator + fileName;

			File f = new File(path);
			// Rejects names that resolve outside the folder, such as a decoded "../x.pdf". The
			// check runs before exists, so no file outside the folder is opened.
			if (!isInsideFolder(file, f)) {
				ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
				return;
			}
			if (f.exists()) {
				FileOpener.openFile(activity, f);
				return;
			}

			// This listener passes the code pair 200001 and 200002, unlike the 100015 and 100016
			// pair in the other download listeners.
			FileDownloadCallback callback = new FileDownloadCallback(activity, true, url, new FileInfoEntity(storagePath, fileName), 200001, 200002);
			callback.startDownload();
		}catch (Exception ex){
			ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
		}
	}

	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
	 * trailing separator keeps a sibling such as "doc2" from passing as inside "doc". An
	 * IOException from getCanonicalPath reaches the caller's catch and shows the toast.
	 */
	private static boolean isInsideFolder(File folder, File target) throws IOException {
		String folderPath = folder.getCanonicalPath();
		if (!folderPath.endsWith(File.separator)) {
			folderPath = folderPath + File.separator;
		}
		return target.getCanonicalPath().startsWith(folderPath);
	}
}
