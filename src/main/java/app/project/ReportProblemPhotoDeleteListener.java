/*
 * Runs when a photo deletion is confirmed on ProjectReportProblemActivity. It removes the photo
 * from the adapter, then removes from picList the first entry whose non-empty URL equals the
 * photo's URL, so the displayed photos and the list to be submitted stay in step.
 */
package app.project;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportProblemActivity;

/**
 * Describe : 删除照片
 */
public class ReportProblemPhotoDeleteListener implements MaterialDialog.SingleButtonCallback {
    public final ProjectReportProblemActivity activity;
    public final RKPhoto photo;
    
    public ReportProblemPhotoDeleteListener(ProjectReportProblemActivity activity, RKPhoto photo) {
        this.activity = activity;
        this.photo = photo;
    }
    
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.photoAdapter.removePhoto(photo);
        
        //删除picList中的照片
        PicEntity del = null;
        // Records the match and removes it only after the loop; removing inside the for-each would
        // throw ConcurrentModificationException.
        for (PicEntity temp : activity.picList) {
            // Null entries and empty URLs never match. The loop stops at the first hit, so later
            // duplicates stay.
            if (temp != null && !TextUtils.isEmpty(temp.getUrl()) && temp.getUrl().equals(photo.getUrl())) {
                del = temp;
                break;
            }
        }
        // With no match, picList keeps all its entries.
        if (del != null) {
            activity.picList.remove(del);
        }
    }
}
