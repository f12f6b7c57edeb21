package request;

import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.entity.UnifiedChildDept;
import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedChildDeptListActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Cameras of the current department: added after the child departments of the level on top of
 * listStack, and shown.
 */
public class VideoListCallback implements StringResultCallback {
    public final UnifiedChildDeptListActivity activity;

    public VideoListCallback(UnifiedChildDeptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String json) {
        if (TextUtils.isEmpty(json) || activity.listStack.isEmpty()) {
            return;
        }
        UnifiedChildDept[] videos = CommonHelper.fromJsonClass(json, UnifiedChildDept[].class);
        if (videos == null) {
            return;
        }
        List<UnifiedChildDept> level = activity.listStack.getLast();
        level.addAll(Arrays.asList(videos));
        activity.adapter.setNewData(level);
    }

    @Override
    public void failed(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils2.showShortToast(error);
        }
    }
}
