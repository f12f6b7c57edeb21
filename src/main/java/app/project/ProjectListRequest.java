/*
 * Request type for a response whose data is a List<ProjectBean>. The constructor only forwards the
 * context and the show-loading flag to RetrofitUtil_Data.
 */
package app.project;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectListActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 获取项目
 */
public class ProjectListRequest extends RetrofitUtil_Data<List<ProjectBean>> {
    public ProjectListRequest(final ProjectListActivity activity, Activity context, boolean isShowLoading) {
        super(context, isShowLoading);
    }
}
