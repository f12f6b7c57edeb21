/*
 * Streams an OkHttp response body into a file and then reports to a ResponseCallBack.
 * doInBackground builds the target path from directory and fileName, deletes any existing file
 * there, copies the body in 4 KB chunks while logging progress, and returns a Boolean.
 * onPostExecute turns that Boolean into callback.success with the stored response, or into
 * callback.failed with a fixed code and message.
 */
package app.enterprise;

import android.text.TextUtils;

import app.task.ProgressTask;
import app.util4.LogUtil;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileSaveTask extends ProgressTask {
    public ResponseBody body;
    public String directory;
    public String fileName;
    public ResponseCallBack callback;
    public RKResponse response;

    public FileSaveTask(ResponseBody body, String directory, String filename, ResponseCallBack callback, RKResponse response) {
        super(null, false);
        this.body = body;
        this.directory = directory;
        this.fileName = filename;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public Object doInBackground(Object[] result) {
        final ResponseBody body = this.body;
        final String directory = this.directory;
        final String fileName = this.fileName;

        InputStream input = null;
        OutputStream output = null;

        try {
            File file;

            // If either part is empty, no path can be built, so the task reports failure without
            // reading the body.
            if (TextUtils.isEmpty(directory) || TextUtils.isEmpty(fileName))
                return false;

            // This avoids a doubled separator: "/sdcard/dl/" plus "a.pdf" gives
            // "/sdcard/dl/a.pdf", and "/sdcard/dl" gets the separator inserted to give the same
            // path.
            if (directory.endsWith(File.separator)) {
                file = new File(directory + fileName);
            }
            else {
                file = new File(directory + File.separator + fileName);
            }
            if (file.exists())
                file.delete();

            try {
                byte[] buff = new byte[1024 * 4];
                long downloaded = 0;
                // contentLength is -1 when the length is unknown, so the logged total can read -1
                // while downloaded keeps growing.
                long total = body.contentLength();

                input = body.byteStream();
                output = new FileOutputStream(file);

                for(;;) {
                    // read may return fewer than 4096 bytes, and only the bytes read are written;
                    // for example, a 10000-byte body can arrive as 4096, 4096 and 1808.
                    int read = input.read(buff);
                    if(read == -1) {
                        break;
                    }

                    output.write(buff, 0, read);
                    downloaded += read;

                    LogUtil.debug("文件保存进度: " + downloaded + " of " + total);
                }
                output.flush();
            } finally {
                if (null != input)
                    input.close();
                if (null != output)
                    output.close();
            }
            return true;
        } catch (IOException ignore) {
            return false;
        }
    }

    @Override
    public void onPostExecute(Object param) {
        // doInBackground returns only Boolean values, so this cast holds.
        if ((Boolean) param) {
            callback.success(response);
        }
        else {
            callback.failed("-7", "文件保存失败", null);
        }
    }

}
