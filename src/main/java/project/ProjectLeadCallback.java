package project;

import android.text.TextUtils;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectLeadInstructionsBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectLeadInstructionsFragment;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

/**
 * 领导批示列表回调：the instructions replace the list and the refresh ends.
 */
public class ProjectLeadCallback implements DataCallback<List<ProjectLeadInstructionsBean>> {
    public final ProjectLeadInstructionsFragment fragment;

    public ProjectLeadCallback(ProjectLeadInstructionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(DataResult_<List<ProjectLeadInstructionsBean>> result) {
        finishRefresh();
        if (result == null || result.getData() == null) {
            failed(fragment.getString(R.string.error_no_data));
            return;
        }
        fragment.adapter.setNewData(result.getData());
    }

    @Override
    public void failed(String msg) {
        finishRefresh();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showShortToast(msg);
        }
    }

    private void finishRefresh() {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
