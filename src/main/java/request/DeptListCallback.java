package request;

import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedDeptNew;
import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedDeptListFragmentNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Department list of the unified video screen: the reply replaces the list and ends the refresh.
 */
public class DeptListCallback implements StringResultCallback {
    public final UnifiedDeptListFragmentNew fragment;

    public DeptListCallback(UnifiedDeptListFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String json) {
        finishRefresh();
        if (TextUtils.isEmpty(json)) {
            failed(fragment.getString(R.string.error_no_data));
            return;
        }
        UnifiedDeptNew[] depts = CommonHelper.fromJsonClass(json, UnifiedDeptNew[].class);
        List<UnifiedDeptNew> list = new ArrayList<>();
        if (depts != null) {
            list.addAll(Arrays.asList(depts));
        }
        fragment.deptAdapter.setNewData(list);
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
