/*
 * Feeds the procedure list response into the fragment's adapter and stops its pull-to-refresh. A
 * failed request replaces the rows with an empty list, so entries from an earlier load do not stay
 * on screen.
 */
package app.major.callback;

import app.callback.DataCallback;

import com.rk.android.dongchangfu.entity.Procedure;
import com.rk.android.dongchangfu.ui.service.major_project.MajorProcedureFragment;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

/**
 * ============================================================================
 * 类说明：流程列表-数据回调类
 * ============================================================================
 */
public class MajorProcedureListCallback implements DataCallback<List<Procedure>> {

    public final MajorProcedureFragment fragment;

    public MajorProcedureListCallback(MajorProcedureFragment frag) {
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
    public void success(DataResult_<List<Procedure>> resp) {
        // Whatever list the response carries, null included, goes straight to the adapter.
        fragment.adapter.setNewData(resp.getData());
        if (null != fragment.refreshLayout) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
