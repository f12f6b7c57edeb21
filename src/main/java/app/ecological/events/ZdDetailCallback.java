package app.ecological.events;

import android.text.TextUtils;
import android.view.View;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * Detail of a station: the older detail endpoint. The loading title is replaced by the station's name and the parsed detail fills
 * the screen; a failed or empty answer leaves the values as they are.
 */
public class ZdDetailCallback implements StringResultCallback {

    public final ShowZdDetailActivity activity;

    public ZdDetailCallback(ShowZdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String result) {
        stopLoading();
        if (TextUtils.isEmpty(result)) {
            return;
        }
        ZhanDianDetail detail = CommonHelper.fromJsonClass(result, ZhanDianDetail.class);
        if (detail != null) {
            ShowZdDetailActivity.populate(activity, detail);
        }
    }

    @Override
    public void failed(String message) {
        stopLoading();
    }

    private void stopLoading() {
        activity.titleProgress.setVisibility(View.GONE);
        if (activity.zhanDianDetail != null) {
            activity.titleView.setText(activity.zhanDianDetail.getName());
        }
    }
}
