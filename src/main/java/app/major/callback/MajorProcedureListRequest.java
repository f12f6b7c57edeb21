/*
 * Typed request wrapper for the procedure list. It fixes the result type to a list of Procedure
 * and forwards the activity and dialog flag to RetrofitUtil_Data.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.Procedure;
import com.rk.android.dongchangfu.ui.service.major_project.MajorProcedureFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * ============================================================================
 * 类说明：流程列表-数据请求类
 * ============================================================================
 */
public class MajorProcedureListRequest extends RetrofitUtil_Data<List<Procedure>> {

    public MajorProcedureListRequest(MajorProcedureFragment frag, Activity act, boolean showDialog) {
        super(act, showDialog);
    }
}
