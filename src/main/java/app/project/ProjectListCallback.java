/*
 * Fills ProjectListActivity's list from the project request. Both outcomes first end the
 * pull-to-refresh animation. On failure a non-empty message is shown. An empty result only
 * installs the empty view. A non-empty result replaces the adapter data and keeps a separate copy
 * in allProjects.
 */
package app.project;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectListActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

/**
 * 获取项目请求回调接口
 */
public class ProjectListCallback implements DataCallback<List<ProjectBean>> {
    public final ProjectListActivity activity;
    
    public ProjectListCallback(ProjectListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void failed(String msg) {
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishRefresh();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showShortToast(msg);
        }
    }
    
    @Override
    public void success(DataResult_<List<ProjectBean>> result) {
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishRefresh();
        }
        if (result == null || result.getData() == null || result.getData().size() <= 0) {
            // An empty result leaves the adapter's current rows in place and only sets the view
            // shown when it has none.
            activity.infoAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.common_empty_listview, null));
            return;
        }
        activity.infoAdapter.setNewData(result.getData());
        // A new ArrayList copy, so later changes to the adapter's list do not alter allProjects,
        // and the reverse.
        activity.allProjects = new ArrayList<>(result.getData());

    }
}
