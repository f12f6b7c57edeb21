package app.video;

import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedVideoType;
import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedVideoMapFragment;

import java.util.Arrays;

/**
 * Video types of the map tab, requested after the department list. Both lists are shown, and
 * the cameras around the map centre are loaded once both are filled.
 */
public class VideoTypeListCallback implements StringResultCallback {
    public final UnifiedVideoMapFragment fragment;

    public VideoTypeListCallback(UnifiedVideoMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String json) {
        if (TextUtils.isEmpty(json)) {
            failed(fragment.getString(R.string.error_no_data));
            return;
        }
        UnifiedVideoType[] types = CommonHelper.fromJsonClass(json, UnifiedVideoType[].class);
        if (types == null || types.length == 0) {
            failed(fragment.getString(R.string.error_no_data));
            return;
        }
        fragment.videoTypeList.clear();
        fragment.videoTypeList.addAll(Arrays.asList(types));
        fragment.deptTypeAdapter.setNewData(fragment.deptList);
        fragment.videoTypeAdapter.setNewData(fragment.videoTypeList);
        fragment.loadCircumVideos();
    }

    @Override
    public void failed(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils2.showShortToast(error);
        }
    }
}
