/*
 * Prepares multipart file parts for an upload and handles the server reply. createParts turns the
 * local paths of PicEntity items into parts under the form field "file". success parses the reply
 * as a JSON string array and posts it under the caller's requestCode. failed only shows a toast
 * with the server text, or a default upload error string when the text is empty.
 */
package task;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.source.PicEntity;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.util4.ToastUtils2;

/**
 * 上传文件
 */
public class UploadTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public List<PicEntity> pics;
    public int requestCode;

    public UploadTask(Activity activity, boolean showDialog, List<PicEntity> pics, int requestCode) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.pics = pics;
        this.requestCode = requestCode;
    }

    /**
     * 把存在的本地文件转换为表单上传部件
     */
    public final List<MultipartBody.Part> createParts(List<PicEntity> entities) {
        List<MultipartBody.Part> parts = new ArrayList<>();

        // Entries with an empty path, or with a path that is not an existing regular file, are
        // skipped silently. So the part count can be below entities.size(), and an empty input
        // gives an empty list.
        for (int i = 0; i < entities.size(); i++) {
            String localPath = entities.get(i).getPath();
            if (TextUtils.isEmpty(localPath)) {
                continue;
            }

            File file = new File(localPath);
            if (file.isFile() && file.exists()) {
                // Each file body uses the multipart/form-data media type, and the part keeps the
                // file's own name as the uploaded filename.
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                parts.add(part);
            }
        }
        return parts;
    }

    @Override
    public void failed(String data) {
        // Failure is only shown to the user; no EventBus event is posted for it.
        ToastUtils2.showShortToast(TextUtils.isEmpty(data) ? activity.getString(R.string.error_file_upload) : data);
    }

    @Override
    public void success(String data) {
        Log.e("HTTP", "responseData = " + data);
        Gson gson = new Gson();
        String[] arr = gson.fromJson(data, String[].class);//服务器返回结果是一个数组
        // Arrays.asList returns a fixed-size list backed by the array, so subscribers cannot add
        // or remove entries.
        List<String> result = Arrays.asList(arr);
        EventBus.getDefault().post(new MessageEvent(requestCode, result));

    }

}
