package town;

import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedVideoInfo;
import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedAllVideoNewListFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cameras of the tapped town: shown in the sliding panel with their count, as a search result is.
 */
public class TownVideosCallback implements StringResultCallback {
    public final UnifiedAllVideoNewListFragment fragment;

    public TownVideosCallback(UnifiedAllVideoNewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String json) {
        if (TextUtils.isEmpty(json)) {
            failed(fragment.getString(R.string.error_no_data));
            return;
        }
        UnifiedVideoInfo[] array = CommonHelper.fromJsonClass(json, UnifiedVideoInfo[].class);
        if (array == null) {
            return;
        }
        List<UnifiedVideoInfo> list = new ArrayList<>(Arrays.asList(array));
        if (list.size() > 0) {
            fragment.sliding_layout.setPanelState(PanelState.EXPANDED);
            fragment.videoAdapter.setNewData(list);
            fragment.tvNum.setText(list.size() + "");
        } else {
            failed(fragment.getString(R.string.error_no_data));
        }
    }

    @Override
    public void failed(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils2.showShortToast(error);
        }
        if (fragment.sliding_layout != null) {
            fragment.sliding_layout.setPanelState(PanelState.HIDDEN);
        }
        fragment.videoAdapter.setNewData(null);
    }
}
