/*
 * Parses a JSON array of search options into ProjectSearchParamBean objects and shows them in
 * ProjectListActivity's areaAdapter. An empty response or an empty array goes through failed with
 * the no-data message. failed shows a toast only for a non-empty message.
 */
package app.project;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectListActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectSearchParamBean;
import com.rk.android.hkvideo.R;

import java.util.Arrays;

import app.callback.StringResultCallback;
import app.util4.ToastUtils2;

/**
 * 搜索项目请求回调接口
 */
public class ProjectSearchCallback implements StringResultCallback {
    public final ProjectListActivity activity;
    public ProjectSearchCallback(ProjectListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void failed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.showShortToast(msg);
        }
    }
    
    @Override
    public void success(String result) {
        if (TextUtils.isEmpty(result)) {
            failed(activity.getResources().getString(R.string.error_no_data));
            return;
        }
        // Gson parses the whole string as an array; "[]" gives length 0 and so the no-data
        // message. Malformed JSON throws from here, because this method does not catch it.
        ProjectSearchParamBean[] bean = GsonUtils.fromJson(result, ProjectSearchParamBean[].class);
        if (bean == null || bean.length <= 0) {
            failed(activity.getResources().getString(R.string.error_no_data));
            return;
        }
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from it throws.
        activity.areaAdapter.setNewData(Arrays.asList(bean));
    }
}
