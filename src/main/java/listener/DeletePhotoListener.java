package listener;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.service.eseyy.JinDuNewActivity;

/**
 * “确认删除”：从照片宫格和进度的图片列表中去掉这张照片（图片列表按地址匹配第一张）。
 */
public class DeletePhotoListener implements MaterialDialog.SingleButtonCallback {

    public final JinDuNewActivity activity;
    public final RKPhoto photo;

    public DeletePhotoListener(JinDuNewActivity activity, RKPhoto photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.adapter.removePhoto(photo);
        if (activity.picList == null) {
            return;
        }
        PicEntity item = null;
        for (PicEntity p : activity.picList) {
            if (p != null && !TextUtils.isEmpty(p.getUrl()) && p.getUrl().equals(photo.getUrl())) {
                item = p;
                break;
            }
        }
        if (item != null) {
            activity.picList.remove(item);
        }
    }
}
