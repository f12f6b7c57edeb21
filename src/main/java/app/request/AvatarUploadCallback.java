package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

/**
 * 类描述：头像上传
 */
public class AvatarUploadCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showLoading;
    public List<PicEntity> pictures;
    public int eventCode;

    public AvatarUploadCallback(Activity activity, boolean showLoading, List<PicEntity> filePaths, int eventCode) {
        this.activity = activity;
        this.showLoading = showLoading;
        pictures = filePaths;
        this.eventCode = eventCode;
    }

    /**
     * Builds one form part named "image" for each entry whose local path is non-empty and points
     * to an existing regular file. Other entries are skipped silently, so the result can be
     * shorter than picList or empty. For example, entries with paths "", a directory and a real
     * file yield one part, and it uses the file's own name and a multipart/form-data type.
     */
    public final List<MultipartBody.Part> buildParts(List<PicEntity> picList) {
        List<MultipartBody.Part> multipartList = new ArrayList<>();

        for (int i = 0; i < picList.size(); i++) {
            String locPath = picList.get(i).getLocPath();
            if (TextUtils.isEmpty(locPath)) {
                continue;
            }
            File file = new File(locPath);
            if (file.isFile() && file.exists()) {
                RequestBody requestFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                multipartList.add(MultipartBody.Part.createFormData("image", file.getName(), requestFileBody));
            }
        }
        return multipartList;
    }

    @Override
    public void failed(String errorCode, String errorMsg, Object extraData) {
        String data= (String)extraData;
        showError(errorMsg);
    }

    @Override
    public void success(RKResponse response) {
        // The result is treated as a String and must be non-empty; otherwise showError(null) shows
        // the generic upload-error text.
        String data= (String)response.getResult();
        if (TextUtils.isEmpty(data)) {
            showError(null);
            return;
        }
        String url = CommonHelper.concatTwo("http://", data);
        // The user is read, changed and saved back before the events go out, so listeners reading
        // UserSession already see the new path.
        User user = UserSession.getUser();
        user.setTxPath(url);
        UserSession.saveUser(user);
        // Listeners on eventCode receive the full URL, while the follow-up event 100028 is posted
        // through CommonHelper with only its code.
        EventBus.getDefault().post(new MessageEvent<>(eventCode, url));
        CommonHelper.postMessage(100028, EventBus.getDefault());
    }

    /**
     * Empty or null text is replaced by the upload-error resource, and the same text is both
     * toasted and logged.
     */
    public void showError(String errorMsg) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.error_file_upload) : errorMsg);
        LogUtil.error(TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.error_file_upload) : errorMsg);
    }
}
