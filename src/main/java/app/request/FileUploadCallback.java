/*
 * Uploads a list of local pictures as one multipart request and reports through EventBus. upload
 * checks connectivity and turns each PicEntity with an existing local file into a form part named
 * "files". It sends the parts through a RetrofitUtil_Result against RequestUtil's
 * requestBASE_LCDCF_URL Retrofit, with this instance as callback. A non-empty PicEntity list in
 * the reply is posted under eventCode. An empty reply, a network outage or any exception only
 * toasts and logs. When no usable file exists, no request is sent and eventCode is posted with no
 * payload, so listeners must handle both event forms.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import app.nav.AppUtils2;
import app.util4.LogUtil;
import app.util4.ToastUtils2;
import retrofit2.Retrofit;

public class FileUploadCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showLoading;
    public int eventCode;
    /**
     * Input list read by buildParts; a null list throws inside upload and ends in its catch.
     */
    public List<PicEntity> pictures;


    /**
     * @param showLoading     是否显示等待信息
     * @param eventCode 文件上传成功后广播的事件代码
     */
    public FileUploadCallback(Activity activity, boolean showLoading, List<PicEntity> filePaths, int eventCode) {
        this.activity = activity;
        this.showLoading = showLoading;
        pictures = filePaths;
        this.eventCode = eventCode;
    }

    @Override
    public void failed(String errorCode, String errorMsg, Object extraData) {
        List<PicEntity> pictureResultEnts = (List<PicEntity>)extraData;
        showError(errorMsg);
    }

    @Override
    public void success(RKResponse response) {
        // The result is cast unchecked to a PicEntity list, and a null or empty list counts as a
        // failure.
        List<PicEntity> pictureResultEnts = (List<PicEntity>)response.getResult();
        if (pictureResultEnts != null && pictureResultEnts.size() > 0) {
            EventBus.getDefault().post(new MessageEvent<>(eventCode, pictureResultEnts));
        }else {
            showError("文件上传失败");
        }
    }

    public void upload() {
        try {
            if (AppUtils2.isNetworkAvailable()) {
                List<MultipartBody.Part> multipartList = buildParts(pictures);
                if (multipartList.size() == 0){//file不存在
                    //没有图片是也是成功的
                    EventBus.getDefault().post(new MessageEvent<>(eventCode));
                    return;
                }

                MultipartBody.Part[] multipartBodyParts;
                // The parts are copied into an array because uploadFiles is called with an array
                // of parts.
                multipartBodyParts = new MultipartBody.Part[multipartList.size()];
                for (int i=0; i<multipartList.size(); i++){
                    multipartBodyParts[i] = multipartList.get(i);
                }
                // A fresh anonymous RetrofitUtil_Result typed to the PicEntity list carries the
                // activity and loading flag for this request only.
                RetrofitUtil_Result<List<PicEntity>> retrofitUtil_result = new RetrofitUtil_Result<List<PicEntity>>(activity, showLoading) {};
                Retrofit retrofit = RequestUtil.getInstance().requestBASE_LCDCF_URL();
                RequestService requestService = retrofit.create(RequestService.class);
                retrofitUtil_result.sendRequest(requestService.uploadFiles(multipartBodyParts), this);
            } else {
                // Offline uploads post no event; only the toast and log report it.
                showError("网络暂时无法链接");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception message may be null, in which case showError substitutes the
            // upload-error string.
            showError(ex.getMessage());
        }
    }

    /**
     * Shared error path: empty text falls back to the upload-error resource, and the same text is
     * toasted and logged. Unlike the success paths, it posts no event.
     */
    public void showError(String errorMsg){
        ToastUtils2.showShortToast(TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.error_file_upload) : errorMsg);
        LogUtil.error(TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.error_file_upload) : errorMsg);
    }

    /**
     * Filters the same way as the avatar builder, skipping empty paths, missing files and
     * directories, but names each part "files". For example, two real files out of four entries
     * give two parts.
     */
    public final List<MultipartBody.Part> buildParts(List<PicEntity> picList){
        List<MultipartBody.Part> multipartList = new ArrayList<>();

        for (int i = 0; i < picList.size(); i++) {
            String locPath = picList.get(i).getLocPath();
            if (TextUtils.isEmpty(locPath)){
                continue;
            }
            File file = new File(locPath);
            if (file.isFile() && file.exists()) {
                RequestBody requestFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                multipartList.add(MultipartBody.Part.createFormData("files", file.getName(), requestFileBody));
            }
        }
        return multipartList;
    }
}
