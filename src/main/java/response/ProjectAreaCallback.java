package response;

import android.text.TextUtils;

import app.callback.StringResultCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectSearchParamBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectInfoFragment;

/**
 * 所属镇街回调：looks the project's street/town code up in the area list and fills the detail
 * sections with its name. Without a match (or when the list fails) the code itself is shown.
 */
public class ProjectAreaCallback implements StringResultCallback {
    public final ProjectInfoFragment fragment;
    public final String streetTown;
    public final ProjectBean project;

    public ProjectAreaCallback(ProjectInfoFragment fragment, String streetTown, ProjectBean project) {
        this.fragment = fragment;
        this.streetTown = streetTown;
        this.project = project;
    }

    @Override
    public void failed(String msg) {
        ProjectInfoFragment.fillFragment(fragment, project, streetTown);
    }

    @Override
    public void success(String result) {
        String name = streetTown;
        if (!TextUtils.isEmpty(result)) {
            ProjectSearchParamBean[] areas = GsonUtils.fromJson(result, ProjectSearchParamBean[].class);
            if (areas != null) {
                for (ProjectSearchParamBean area : areas) {
                    if (streetTown.equals(area.getCode()) || streetTown.equals(area.getId())) {
                        name = area.getName();
                        break;
                    }
                }
            }
        }
        ProjectInfoFragment.fillFragment(fragment, project, name);
    }
}
