/*
 * Runs when the user confirms a photo-delete dialog: the photo is first taken out of the
 * activity's adapter, then the matching PicEntity is looked up by URL in the activity's pics list
 * and removed once the loop has ended.
 */
package app.major.callback;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProblemActivity;

public class ProblemPhotoDeleteListener implements MaterialDialog.SingleButtonCallback {
    public final MajorSubmitProblemActivity activity;
    public final RKPhoto photo;

    public ProblemPhotoDeleteListener(MajorSubmitProblemActivity activity, RKPhoto photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.adapter.removePhoto(photo);
        PicEntity temp = null;
        for(PicEntity pic : activity.pics) {
            if(pic == null) {
                continue;
            }
            // Null entries and entries with an empty URL are skipped, and the break means only the
            // first entry whose URL equals the photo's URL is taken, so duplicates stay in pics.
            if(!TextUtils.isEmpty(pic.getUrl()) && pic.getUrl().equals(photo.getUrl())) {
                // 不要在这里边删除，这会出现ConcurrentModificationException异常，使Activity死掉
                temp = pic;
                break;
            }
        }
        if(temp != null) {
            activity.pics.remove(temp);
        }
    }
}
