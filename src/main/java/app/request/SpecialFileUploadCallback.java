/*
 * Builds the multipart parts for uploading picture files and handles the upload result. buildParts
 * turns each PicEntity's local path into a "files" form part. success posts the returned
 * attachment list on the default EventBus under the messageCode given at construction, so each
 * caller picks its own event code. failed shows and logs an error but posts no event.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MessageEvent;

import app.util4.LogUtil;
import app.util4.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件上传回调
 */
public class SpecialFileUploadCallback implements ResponseCallBack {
    public int messageCode;
    public Activity activity;
    public boolean showProgress;
    public List<PicEntity> pictures;

    public SpecialFileUploadCallback(Activity activity, boolean showProgress,
                               List<PicEntity> pictures,
                               int messageCode) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.pictures = pictures;
        this.messageCode = messageCode;
    }

    /**
     * 构建提交参数
     */
    public final List<MultipartBody.Part> buildParts(List<PicEntity> pictures) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int n = 0; n < pictures.size(); n++) {
            String path = pictures.get(n).getLocPath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            File file = new File(path);
            if (file.isFile() && file.exists()) {
                // Every file is sent with the multipart/form-data media type, whatever its actual
                // format.
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
            }
        }
        return parts;
    }

    @Override
    public void failed(String url, String code, Object result) {
        List attachmentList = (List) result;
        showError(code);
    }

    @Override
    public void success(RKResponse rkResponse) {
        List attachmentList = (List) rkResponse.getResult();
        // The list is posted as returned, even when the result is null.
        EventBus.getDefault().post(new MessageEvent(messageCode, attachmentList));
    }

    public void showError(String message) {
        // The same text, the given message or the upload-error string, is both toasted and logged.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? activity.getString(R.string.error_file_upload) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? activity.getString(R.string.error_file_upload) : message);
    }
}
