/*
 * Handles the result of the grid-check list load for GridCheckActivity. On failure it ends the
 * pull-to-refresh, shows a toast and empties the adapter. On success it ends the refresh and
 * passes the list to the activity's collectChecksForPeople, but only when the result's message
 * equals "success"; otherwise it shows a no-data toast.
 */
package app.grid;

import com.rk.android.dongchangfu.entity.GridCheck;
import com.rk.android.dongchangfu.ui.service.grid.GridCheckActivity;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

public class GridCheckLoadCallback implements DataCallback<List<GridCheck>> {
    public final GridCheckActivity activity;

    public GridCheckLoadCallback(GridCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String message) {
        if (this.activity.refreshLayout != null) {
            this.activity.refreshLayout.finishRefresh();
            ToastUtils2.showShortToast("数据加载失败");
        }
        // This runs even when refreshLayout is null, so the list is cleared after every failure,
        // with or without the toast.
        this.activity.adapter.setNewData(new ArrayList<>());
    }

    @Override
    public void success(DataResult_<List<GridCheck>> retrofitResult) {
        this.activity.refreshLayout.finishRefresh();
        if (retrofitResult == null || !"success".equals(retrofitResult.getMessage())) {
            ToastUtils2.showShortToast("暂无数据");
        } else {
            this.activity.collectChecksForPeople(retrofitResult.getData());
        }
    }
}
