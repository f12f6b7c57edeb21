package upload;

import com.rk.android.library.entity.PicEntity;

import java.util.List;

/**
 * Result of AppUtils2.uploadFiles: the uploaded files as the server lists them, or the reason
 * of the failure. Called on the main thread.
 */
public interface UploadCallback {
    void upLoadSuccess(List<PicEntity> picEntities);

    void upLoadFail(String message);
}
