/*
 * Request type for a response whose data is a List<ProjectSearchParamBean>. The constructor passes
 * only the context and the show-loading flag to RetrofitUtil_Data.
 */
package app.project;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectListActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectSearchParamBean;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 搜索项目
 */
public class ProjectSearchParamRequest extends RetrofitUtil_Data<List<ProjectSearchParamBean>> {
    public ProjectSearchParamRequest(final ProjectListActivity activity, Activity context, boolean isShowLoading) {
        super(context, isShowLoading);
    }
}
