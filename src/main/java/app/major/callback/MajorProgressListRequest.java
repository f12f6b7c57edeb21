/*
 * Typed request wrapper for the progress list. It fixes the result type to a list of MajorProgress
 * and forwards the activity and dialog flag to RetrofitUtil_Data.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.MajorProgress;
import com.rk.android.dongchangfu.ui.service.major_project.MajorProgressFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * ============================================================================
 * 类说明：进度列表-数据请求类
 * ============================================================================
 */
public class MajorProgressListRequest extends RetrofitUtil_Data<List<MajorProgress>> {

    public MajorProgressListRequest(MajorProgressFragment frag, Activity act, boolean showDialog) {
        super(act, showDialog);
    }
}
