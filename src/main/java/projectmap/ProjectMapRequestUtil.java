package projectmap;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectMapFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 重点项目地图数据请求：the reply is a list of ProjectBean.
 */
public class ProjectMapRequestUtil extends RetrofitUtil_Data<List<ProjectBean>> {
    /**
     * Only context and showProgress reach RetrofitUtil_Data; the reply goes to the callback.
     */
    public ProjectMapRequestUtil(MajorProjectMapFragment owner, Activity context, boolean showProgress) {
        super(context, showProgress);
    }
}
