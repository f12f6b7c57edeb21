/*
 * Shows the search field options from a typed response in ProjectListActivity's fieldAdapter. A
 * null result or null data goes through failed, which shows the no-data message. failed stays
 * silent for an empty message.
 */
package app.project;

import android.text.TextUtils;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectListActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectSearchParamBean;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

/**
 * 搜索项目请求回调接口
 */
public class ProjectSearchParamCallback implements DataCallback<List<ProjectSearchParamBean>> {
    public final ProjectListActivity activity;
    public ProjectSearchParamCallback(ProjectListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void failed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showShortToast(msg);
        }
    }
    
    @Override
    public void success(DataResult_<List<ProjectSearchParamBean>> result) {
        if (result == null || result.getData() == null) {
            failed(activity.getResources().getString(R.string.error_no_data));
            return;
        }
        // An empty but non-null list is still handed to the adapter and clears it, unlike the null
        // case, which leaves it alone.
        activity.fieldAdapter.setNewData(result.getData());
    }
}
