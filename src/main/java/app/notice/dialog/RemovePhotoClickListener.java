/*
 * Handles the confirm button of a remove-photo dialog. It first removes the photo from the
 * activity's adapter, then deletes the matching entry from the activity's photos list, matching on
 * the photo's URL.
 */
package app.notice.dialog;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.service.notice_issued.NoticeIssuedActivity;

public class RemovePhotoClickListener implements MaterialDialog.SingleButtonCallback {

    public final NoticeIssuedActivity activity;
    public final RKPhoto photo;

    public RemovePhotoClickListener(NoticeIssuedActivity activity, RKPhoto photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        this.activity.adapter.removePhoto(this.photo);

        PicEntity item = null;
        // Null entries and entries with an empty URL are skipped, so a photo without a URL never
        // removes a list entry. Only the first match is removed, and later entries with the same
        // URL stay.
        for (PicEntity p : activity.photos) {
            if (null != p) {
                final String url = p.getUrl();
                if (!TextUtils.isEmpty(url) && url.equals(photo.getUrl())) {
                    item = p;
                    break;
                }
            }
        }

        if (null != item) {
            this.activity.photos.remove(item);
        }
    }

}
