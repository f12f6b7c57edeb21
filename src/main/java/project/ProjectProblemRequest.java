package project;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProblemBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectProblemFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 项目问题列表请求：the reply is a list of ProjectProblemBean.
 */
public class ProjectProblemRequest extends RetrofitUtil_Data<List<ProjectProblemBean>> {
    /**
     * Only context and showProgress reach RetrofitUtil_Data; the reply goes to the callback.
     */
    public ProjectProblemRequest(ProjectProblemFragment owner, Activity context, boolean showProgress) {
        super(context, showProgress);
    }
}
