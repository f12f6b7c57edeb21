/*
 * Uploads local pictures to the app file server and announces the outcome through EventBus. The
 * caller builds the task with a list of PicEntity and a request code, then calls `sendRequest`.
 * That method turns each existing local file into a multipart part and posts them all through
 * `uploadFiles` on the production grid Retrofit. On success it posts a MessageEvent tagged with
 * the request code and carrying the server's PicEntity list.
 */
package com.rk.android.module_yingji.task;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.DataResultCallback;
import app.util4.ToastUtils2;

import com.rk.android.library.entity.ResultEnvelope;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.http.RetrofitUtil_Result;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.http.YingJiRequestUtil;
import com.rk.android.module_yingji.http.YingJiServiceApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 app服务器文件上传
 */
public class UploadFileDcfTask {
    public Activity activity;
    public boolean showProgress;
    public List<PicEntity> files;
    /**
     * Tag copied into every posted MessageEvent, so subscribers can tell which upload the event
     * belongs to.
     */
    public int request;

    public UploadFileDcfTask(Activity activity, boolean showProgress, List<PicEntity> files, int request) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.files = files;
        this.request = request;
    }

    /**
     * Skips entries whose path is empty or does not name an existing regular file. For example,
     * three entries where one path is a directory yield two parts. Every part uses the form name
     * "files".
     */
    private List<MultipartBody.Part> requestFiles(List<PicEntity> localFiles) {
        File file;
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestBody;
        MultipartBody.Part fileBody;
        for (int i = 0; i < localFiles.size(); i++) {
            String picPath = localFiles.get(i).getLocPath();
            if (!TextUtils.isEmpty(picPath)) {
                file = new File(picPath);
                if (file.isFile() && file.exists()) {
                    requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    fileBody = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                    parts.add(fileBody);
                }
            }
        }
        return parts;
    }

    public void sendRequest() {
        try {
            //1、group files
            List<MultipartBody.Part> parts = requestFiles(files);
            if (parts.size() == 0) {
                //没有可上传的文件
                EventBus.getDefault().post(new MessageEvent<List<PicEntity>>(request));
                return;
            }

            //2、send request
            MultipartBody.Part[] parts2 = new MultipartBody.Part[parts.size()];
            for (int i = 0; i < parts.size(); i++) {
                parts2[i] = parts.get(i);
            }

            new RetrofitUtil_Result<List<PicEntity>>(activity, showProgress) {
            }.sendRequest(
                    YingJiRequestUtil.getInstance().requestService().create(YingJiServiceApi.class)
                            .uploadFiles(parts2),
                    new DataResultCallback<List<PicEntity>>() {
                        @Override
                        public void failed(String errMsg) {
                            // A failure only shows a toast; no MessageEvent is posted, so
                            // subscribers hear nothing.
                            ToastUtils2.showShortToast(TextUtils.isEmpty(errMsg) ? activity.getString(R.string.error_file_upload) : errMsg);
                        }

                        @Override
                        public void success(ResultEnvelope<List<PicEntity>> response) {
                            List<PicEntity> files = response.getResult();
                            EventBus.getDefault().post(new MessageEvent<List<PicEntity>>(request, files));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
