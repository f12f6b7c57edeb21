/*
 * Confirms deletion of a photo on the progress submission screen. It removes the photo from the
 * photo adapter, then removes the matching upload record from the activity's picList so the two
 * stay in step.
 */
package app.major.callback;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProgressActivity;

/**
 * ============================================================================
 * 类说明：提交进度-照片删除确认框回调类
 * ============================================================================
 */
public class ProgressPhotoDeleteCallback implements MaterialDialog.SingleButtonCallback {

    public final MajorSubmitProgressActivity activity;
    public final RKPhoto photo;

    public ProgressPhotoDeleteCallback(MajorSubmitProgressActivity act,
                                       RKPhoto pt) {
        activity = act;
        photo = pt;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog,
                        @NonNull DialogAction which) {
        activity.photoAdapter.removePhoto(photo);
        PicEntity deletePic = null;
        // A record matches when its url equals the photo's url; records that are null or have an
        // empty url are skipped. Only the first match is removed, and no match leaves picList
        // unchanged.
        for (PicEntity pic : activity.picList) {
            if (null != pic && !TextUtils.isEmpty(pic.getUrl()) && pic.getUrl().equals(photo.getUrl())) {
                deletePic = pic;
                break;
            }
        }
        if (null != deletePic) {
            // Removal waits until the loop has ended, because changing a list while a for-each
            // runs over it usually throws ConcurrentModificationException.
            activity.picList.remove(deletePic);
        }
    }
}
