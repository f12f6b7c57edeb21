/*
 * Completes the grid list load for SelectGridPeopleActivity. On success the body is parsed as a
 * JSON array of GridInfo and stored on the activity as gridList; the adapter is then attached to
 * the list view and given that list. On failure only the refresh ends and a toast appears.
 */
package app.grid;

import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.GridInfo;
import com.rk.android.dongchangfu.ui.service.grid.SelectGridPeopleActivity;

import java.util.Arrays;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class SelectGridPeopleLoadCallback implements StringResultCallback {
    public final SelectGridPeopleActivity activity;

    public SelectGridPeopleLoadCallback(SelectGridPeopleActivity activity) {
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
        if (TextUtils.isEmpty(info)) {
            ToastUtils2.showShortToast("暂无数据");
            return;
        }
        this.activity.gridList = Arrays.asList(CommonHelper.fromJsonClass(info, GridInfo[].class));
        // The adapter is attached here, on each successful load, before its data is set.
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.adapter.setData(this.activity.gridList);
    }
}
