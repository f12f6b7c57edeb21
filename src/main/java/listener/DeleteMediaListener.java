package listener;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.module.grid.entity.Report_media;
import com.rk.android.module.grid.ui.PublicReportActivity;

/**
 * 确认删除一个附件：从列表中移除并刷新附件网格
 */
public class DeleteMediaListener implements MaterialDialog.SingleButtonCallback {

    public final PublicReportActivity activity;
    public final Report_media media;

    public DeleteMediaListener(PublicReportActivity activity, Report_media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.mediaList.remove(media);
        activity.mediaAdapter.setItems(activity.mediaList);
    }
}
