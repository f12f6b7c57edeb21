/*
 * Uploads a list of media files one by one in the background and reports the collected URLs to a
 * Handler. doInBackground runs uploadFiles, which posts each file path and stops at the first
 * empty or "error" reply. onPostExecute then sends the URL list under what 100274 on success, or
 * only shows a toast on failure. onCancelled shows a toast and sends what 100275. The loading
 * indicator is dismissed on both end paths.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.form.FormPoster;
import app.util2.AppHelper;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.entity.ecological.Report_media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadFilesTask extends LoadingTask {

    public Handler handler;
    public List<Report_media> files;
    public String errorMessage;
    /**
     * Filled in the same order as files, and sent as msg.obj when the upload succeeds.
     */
    public List<String> urls = new ArrayList<>();
    public String url;

    public UploadFilesTask(Activity activity, boolean showLoading, List<Report_media> files, Handler handler) {
        super(activity, showLoading);
        this.handler = handler;
        this.files = files;
        errorMessage = null;
    }

    /**
     * 上传文件
     */
    public final boolean uploadFiles() throws Exception {
        if (files == null) {
            errorMessage = "文件上传失败";
            return false;
        }
        AppHelper.setDefaultBaseUrl();
        HashMap<String, String> params = new HashMap<>();
        // An empty list posts nothing and returns true, so the handler gets an empty URL list. The
        // single params map is reused, so each post carries only the current file's path under its
        // one key.
        for (int i = 0; i < files.size(); i++) {
            params.put("_f_a", files.get(i).getPath());
            url = FormPoster.post(params);
            if (TextUtils.isEmpty(url) || url.equals("error")) {
                errorMessage = "文件上传失败";
                return false;
            }
            urls.add(url);
        }
        return true;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        boolean result;
        try {
            result = uploadFiles();
        } catch (Exception e) {
            errorMessage = "文件上传失败";
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    public void onCancelled() {
        dismissLoading();
        if (handler == null) {
            return;
        }
        ToastUtils2.showShortMessage("文件上传失败");
        Message msg = new Message();
        msg.what = 100275;
        handler.sendMessage(msg);
    }

    @Override
    public void onPostExecute(Boolean result) {
        dismissLoading();
        if (handler == null) return;
        if (!result) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "文件上传失败";
            }
            ToastUtils2.showShortMessage(errorMessage);
            return;
        }
        Message msg = new Message();
        msg.what = 100274;
        msg.obj = urls;
        handler.sendMessage(msg);
    }
}
