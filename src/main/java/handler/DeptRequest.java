package handler;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.Department;
import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQInfoReportValueAdapter;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 全部部门 请求（疫情上报的部门选择）。Only activity and showProgress reach RetrofitUtil_Data.
 */
public class DeptRequest extends RetrofitUtil_Data<List<Department>> {

    public DeptRequest(YQInfoReportValueAdapter adapter, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
