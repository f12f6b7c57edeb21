/*
 * Feeds the instruction list response into the fragment's adapter and stops its pull-to-refresh. A
 * failed request replaces the rows with an empty list, so entries from an earlier load do not stay
 * on screen.
 */
package app.major.callback;

import app.callback.DataCallback;

import com.rk.android.dongchangfu.entity.MajorInstruction;
import com.rk.android.dongchangfu.ui.service.major_project.MajorInstructionFragment;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

/**
 * ============================================================================
 * 类说明：批示列表-数据回调类
 * ============================================================================
 */
public class InstructionListCallback implements DataCallback<List<MajorInstruction>> {

    public final MajorInstructionFragment fragment;

    public InstructionListCallback(MajorInstructionFragment frag) {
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
    public void success(DataResult_<List<MajorInstruction>> resp) {
        // Whatever list the response carries, null included, goes straight to the adapter.
        fragment.adapter.setNewData(resp.getData());
        if (null != fragment.refreshLayout) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
