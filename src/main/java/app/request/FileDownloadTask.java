/*
 * Writes a response body to a file in doInBackground, then reports the outcome in onPostExecute.
 * doInBackground builds the target path from fileInfo, deletes any old file there, and copies the
 * body in 4096-byte chunks. It returns true only if no IOException occurs. onPostExecute then
 * chooses the listener. A StringResultCallback, set by the second constructor, gets the saved path
 * or a failure text. Otherwise the ResponseCallBack gets the stored response, or code "-7".
 */
package app.request;

import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import app.callback.StringResultCallback;
import app.task.ProgressTask;
import app.util4.LogUtil;

/**
 * 描述　: 文件下载
 */
public class FileDownloadTask extends ProgressTask<Void, Object, Boolean> {


    public ResponseBody body;
    public FileInfoEntity fileInfo;
    /**
     * Receives the outcome only when stringCallback is null; the second constructor leaves this
     * null.
     */
    public ResponseCallBack callback;
    public RKResponse response;

    public FileDownloadTask(ResponseBody body, FileInfoEntity fileInfo, ResponseCallBack callback, RKResponse response) {
        super(null, false);

        this.body = body;
        this.fileInfo = fileInfo;
        this.callback = callback;
        this.response = response;

    }

    /** Set by the second constructor: hears the saved file's path, or the failure. */
    public StringResultCallback stringCallback;

    public FileDownloadTask(ResponseBody body, String savePath, String saveName, StringResultCallback callback) {
        // The path and name are wrapped in a FileInfoEntity, while callback and response are left
        // null.
        this(body, new FileInfoEntity(savePath, saveName), null, null);
        this.stringCallback = callback;
    }


    @Override
    public Boolean doInBackground(Void... voids) {
        ResponseBody body = this.body;
        FileInfoEntity fileInfo = this.fileInfo;

        try {
            String savePath = fileInfo.getSavePath();
            String fileName = fileInfo.getFileName();

            // An empty path or name ends the task as a failure before any file is touched.
            if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(fileName)) {
                return false;
            }

            // 存储用的文件
            File file;
            // The separator is added only when missing. Both "/d/dl" and "/d/dl/" with "a.pdf"
            // give "/d/dl/a.pdf".
            if (savePath.endsWith(File.separator)) {
                file = new File(savePath + fileName);
            } else {
                file = new File(savePath + File.separator + fileName);
            }
            // Any earlier file at the target path is removed before the new one is written.
            if (file.exists()) {
                file.delete();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];

                // 文件总大小
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    // read returns the number of bytes filled, at most 4096, or -1 at the end of
                    // the stream. Only that count is written, so a final 1000-byte read writes
                    // indexes 0 to 999.
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    LogUtil.debug("文件保存进度: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
            } finally {
                // Both streams are closed whether the copy finished or threw. An IOException from
                // close also reaches the outer catch and yields false.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            return true;
        } catch (IOException e) {
            // Only IOException becomes false; other exceptions are not caught here.
            return false;
        }
    }


    @Override
    public void onPostExecute(Boolean succcess) {
        // This branch is checked first and returns. A task from the second constructor, whose
        // callback is null, therefore never reaches the ResponseCallBack calls.
        if (stringCallback != null) {
            if (succcess) {
                // File(parent, child) joins the parts with one separator, giving the same path
                // that doInBackground wrote to.
                stringCallback.success(new File(fileInfo.getSavePath(), fileInfo.getFileName()).getPath());
            } else {
                stringCallback.failed("文件保存失败");
            }
            return;
        }
        if (succcess) {
            callback.success(response);
        } else {
            // 提示文件保存失败
            callback.failed("-7", "文件保存失败", null);
        }

    }
}
