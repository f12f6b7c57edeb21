/*
 * Completes the grid-level list load for GridLevelActivity. On failure it ends the list refresh
 * and shows a toast. On success it ends the refresh, parses the body as a JSON array of GridInfo
 * and replaces the adapter's items with that array.
 */
package app.grid;

import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.GridInfo;
import com.rk.android.dongchangfu.ui.service.grid.GridLevelActivity;

import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class GridLevelLoadCallback implements StringResultCallback {
    public final GridLevelActivity activity;

    public GridLevelLoadCallback(GridLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String message) {
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
            ToastUtils2.showShortToast("数据加载失败");
        }
    }

    @Override
    public void success(String info) {
        activity.listView.onRefreshComplete();
        // A null or empty body shows the no-data toast and returns early, leaving the adapter's
        // previous items in place.
        if (TextUtils.isEmpty(info)) {
            ToastUtils2.showShortToast("暂无数据");
            return;
        }
        GridInfo[] gridList = CommonHelper.fromJsonClass(info, GridInfo[].class);
        List<GridInfo> gridList_ = Arrays.asList(gridList);
        activity.adapter.setItems(gridList_);
    }
}
