/*
 * Typed request wrapper for the project problem list. It fixes the result type to a list of
 * MajorProblem and forwards the activity and dialog flag to RetrofitUtil_Data.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.MajorProblem;
import com.rk.android.dongchangfu.ui.service.major_project.MajorProblemFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * ============================================================================
 * 类说明：项目问题-数据请求类
 * ============================================================================
 */
public class MajorProblemListRequest extends RetrofitUtil_Data<List<MajorProblem>> {

    public MajorProblemListRequest(MajorProblemFragment frag, Activity act, boolean showDialog) {
        super(act, showDialog);
    }
}
