package project;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectLeadInstructionsBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectLeadInstructionsFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 领导批示列表请求：the reply is a list of ProjectLeadInstructionsBean.
 */
public class ProjectLeadRequest extends RetrofitUtil_Data<List<ProjectLeadInstructionsBean>> {
    /**
     * Only context and showProgress reach RetrofitUtil_Data; the reply goes to the callback.
     */
    public ProjectLeadRequest(ProjectLeadInstructionsFragment owner, Activity context, boolean showProgress) {
        super(context, showProgress);
    }
}
