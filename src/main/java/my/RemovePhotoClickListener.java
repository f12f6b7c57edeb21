/*
 * Confirm handler for removing a feedback photo: drops it from the adapter, then removes the
 * matching entry from the activity's photos list by URL.
 */
package my;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.my.AddFeedbackActivity;

/**
 * 删除 图片 对话框
 */

public class RemovePhotoClickListener implements MaterialDialog.SingleButtonCallback {
    public final AddFeedbackActivity activity;
    public final RKPhoto photo;

    public RemovePhotoClickListener(AddFeedbackActivity activity, RKPhoto photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.adapter.removePhoto(photo);

        PicEntity temp = null;
        // Only the first entry with an equal, non-empty URL is removed, and null entries are
        // skipped; two entries sharing a URL lose just one.
        for (PicEntity item : activity.photos) {
            if (item != null && !TextUtils.isEmpty(item.getUrl()) &&
                    item.getUrl().equals(photo.getUrl())) {
                temp = item;
                break;
            }
        }
        // Removal happens after the loop, since changing the list while iterating it would throw
        // ConcurrentModificationException.
        if (temp != null) activity.photos.remove(temp);
    }
}
