package upload;

import android.app.Activity;

import com.rk.android.dongchangfu.http.ServerSettings;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;
import app.util4.ToastUtils2;
import dialog.picker.LoadingDialogHelper;

/**
 * 上传事件的附件（图片、视频、音频），上传到网格服务（base.grid）的文件接口。
 * 完成后发出 MessageEvent(msgWhat)，msgObj 为按顺序上传后的 PicEntity 列表（url 为服务器地址）；
 * 失败时 msgObj 为空列表。
 */
public class MediaUploadTask {

    public static final String UPLOAD_PATH = "grid/file/upload";

    public final Activity activity;
    public final boolean showLoading;
    public final List<PicEntity> files;
    public final int msgWhat;
    public LoadingDialogHelper loadingDialog;

    public MediaUploadTask(Activity activity, boolean showLoading, List<PicEntity> files, int msgWhat) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.files = files;
        this.msgWhat = msgWhat;
    }

    public void upload() {
        if (showLoading && activity != null) {
            loadingDialog = new LoadingDialogHelper(activity);
            loadingDialog.showLoading(false);
        }
        final List<String> paths = new ArrayList<>();
        if (files != null) {
            for (PicEntity entity : files) {
                paths.add(entity.getLocPath());
            }
        }
        AppUtils2.uploadFiles(activity, ServerSettings.get("base.grid") + UPLOAD_PATH, paths, new UploadCallback() {
            @Override
            public void upLoadSuccess(List<com.rk.android.library.entity.PicEntity> picEntities) {
                hideLoading();
                List<PicEntity> result = new ArrayList<>();
                for (int i = 0; i < picEntities.size(); i++) {
                    PicEntity entity = new PicEntity(i < paths.size() ? paths.get(i) : null);
                    entity.setUrl(picEntities.get(i).getUrl());
                    result.add(entity);
                }
                EventBus.getDefault().post(new MessageEvent<>(msgWhat, result));
            }

            @Override
            public void upLoadFail(String message) {
                hideLoading();
                ToastUtils2.showShortToast(message == null ? "文件上传失败" : message);
                EventBus.getDefault().post(new MessageEvent<>(msgWhat, new ArrayList<PicEntity>()));
            }
        });
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
