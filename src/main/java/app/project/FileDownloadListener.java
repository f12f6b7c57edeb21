/*
 * Handles a WebView download by reading the fileName query parameter from the URL. It URL-decodes
 * the base name, keeps the extension as written, and makes sure the resulting path stays inside
 * the app's document folder before starting a FileDownloadCallback. An empty URL, a missing
 * fileName or a name that resolves outside the folder ends with the same "cannot download" toast.
 * Any exception thrown along the way ends with that toast too.
 */
package app.project;

import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.blankj.utilcode.util.EncodeUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectEventDealDetailActivity;

import java.io.File;

import app.request.FileDownloadCallback;
import app.util.AppUtils2;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

public class FileDownloadListener implements DownloadListener {
    public final ProjectEventDealDetailActivity activity;
    
    public FileDownloadListener(ProjectEventDealDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        LogUtil.info("下载地址:" + url);
        LogUtil.info("请求头信息:" + userAgent);
        LogUtil.info("文件信息:" + contentDisposition);
        LogUtil.info("文件类型:" + mimetype);
        
        try {
            if (TextUtils.isEmpty(url)) {
                ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
                return;
            }
            
            //截取?后面的参数字符串
            int start = url.indexOf("?") + 1;
            int end = url.length();
            String paramStr = url.substring(start, end);
            
            //将参数字符串进行分割
            String[] paramArray = paramStr.split("&");
            if (paramArray == null || paramArray.length == 0) {
                ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
                return;
            }
            //获取文件名参数
            String fileName = null;
            for (int i = 0; i < paramArray.length; i++) {
                String paramOne = paramArray[i];
                // A part without '=' is skipped. The first fileName wins, and only the text
                // between the first and second '=' becomes the value.
                String[] paramArrayOne = paramOne.split("=");
                
                if (paramArrayOne.length >= 2) {
                    if (paramArrayOne[0].equals("fileName")) {
                        fileName = paramArrayOne[1];
                        break;
                    }
                }
            }
            
            //如果获取不到文件名参数，那么就下载失败
            if (TextUtils.isEmpty(fileName)) {
                ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
                return;
            }
            
            //对文件名进行解码，保留文件类型后缀
            String nameOne = fileName.substring(0, fileName.lastIndexOf("."));
            String postName = fileName.substring(fileName.lastIndexOf("."), fileName.length());
            String name = EncodeUtils.urlDecode(nameOne) + postName;
            
            //获取存放文件的目录
            String folderPath = AppUtils2.getStoragePath("/demo_app/doc");
            
            // mkdirs creates any missing parent folders. Its result is not checked, so a folder
            // that still cannot be created fails later during the download.
            File folderFile = new File(folderPath);
            if (!folderFile.exists()) {
                folderFile.mkdirs();
            }
            
            //文件必须位于存放目录之内
            String folderCanonical = folderFile.getCanonicalPath();
            String targetCanonical = new File(folderFile, name).getCanonicalPath();
            // Adding the separator stops a sibling folder whose name only starts with the folder's
            // name from passing the check.
            if (!targetCanonical.startsWith(folderCanonical + File.separator)) {
                ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
                return;
            }
            
            //开始下载
            FileDownloadCallback downloadCallback = new FileDownloadCallback(
                    activity,
                    true,
                    url,
                    new FileInfoEntity(folderPath, name),
                    200001,
                    200002);
            // Passes the undecoded URL and the decoded local file name. The download runs inside
            // the callback object.
            downloadCallback.startDownload();
        } catch (Exception e) {
            // Catches every failure above, including string index errors and IO errors from
            // getCanonicalPath.
            ToastUtils2.showShortToast(activity.getString(R.string.tip_can_not_download));
        }
    }
}
