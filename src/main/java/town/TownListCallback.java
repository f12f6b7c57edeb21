package town;

import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.TownResp;
import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedAllVideoNewListFragment;

/**
 * Town list of the all-videos tab: the towns replace the list and the refresh ends.
 */
public class TownListCallback implements StringResultCallback {
    public final UnifiedAllVideoNewListFragment fragment;

    public TownListCallback(UnifiedAllVideoNewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String json) {
        finishRefresh();
        if (TextUtils.isEmpty(json)) {
            failed(fragment.getString(R.string.error_no_data));
            return;
        }
        TownResp resp = CommonHelper.fromJsonClass(json, TownResp.class);
        if (resp != null) {
            fragment.townAdapter.setNewData(resp.getData());
        }
    }

    @Override
    public void failed(String error) {
        finishRefresh();
        if (!TextUtils.isEmpty(error)) {
            ToastUtils2.showShortToast(error);
        }
    }

    private void finishRefresh() {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
