/*
 * Feeds the project problem list response into the fragment's adapter and stops its
 * pull-to-refresh. A failed request replaces the rows with an empty list, so entries from an
 * earlier load do not stay on screen.
 */
package app.major.callback;

import app.callback.DataCallback;

import com.rk.android.dongchangfu.entity.MajorProblem;
import com.rk.android.dongchangfu.ui.service.major_project.MajorProblemFragment;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

/**
 * ============================================================================
 * 类说明：项目问题-数据回调类
 * ============================================================================
 */
public class MajorProblemListCallback implements DataCallback<List<MajorProblem>> {

    public final MajorProblemFragment fragment;

    public MajorProblemListCallback(MajorProblemFragment frag) {
        fragment = frag;
    }

    @Override
    public void failed(String msg) {
        // The adapter is used without a null check, so it must exist before any request uses this
        // callback.
        fragment.adapter.setNewData(new ArrayList<>());
        if (null != fragment.refreshLayout) {
            fragment.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void success(DataResult_<List<MajorProblem>> resp) {
        // Whatever list the response carries, null included, goes straight to the adapter.
        fragment.adapter.setNewData(resp.getData());
        if (null != fragment.refreshLayout) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
