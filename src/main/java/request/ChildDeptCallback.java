package request;

import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.entity.UnifiedChildDept;
import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedChildDeptListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Child departments of the current level. The rows become a new level on listStack (one per title
 * on titleStack), and then the cameras of the same department are loaded into that level.
 */
public class ChildDeptCallback implements StringResultCallback {
    public final UnifiedChildDeptListActivity activity;

    public ChildDeptCallback(UnifiedChildDeptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String json) {
        List<UnifiedChildDept> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            UnifiedChildDept[] depts = CommonHelper.fromJsonClass(json, UnifiedChildDept[].class);
            if (depts != null) {
                list.addAll(Arrays.asList(depts));
            }
        }
        activity.listStack.add(list);
        activity.adapter.setNewData(list);
        UnifiedChildDeptListActivity.loadVideoList(activity);
    }

    @Override
    public void failed(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils2.showShortToast(error);
        }
        // Keeps listStack in step with titleStack, so going back still works.
        List<UnifiedChildDept> list = new ArrayList<>();
        activity.listStack.add(list);
        activity.adapter.setNewData(list);
    }
}
