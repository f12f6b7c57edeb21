/*
 * Typed Retrofit request for the report types that EltaLinReportTypeCallback sorts into the report
 * page; only the activity and progress flag reach RetrofitUtil_Data.
 */
package alrolio;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQReportType;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinReportFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 疫情 填报页面 填报类型 请求
 */
public class EltaLinReportTypeRequest extends RetrofitUtil_Data<List<YQReportType>> {
    public EltaLinReportTypeRequest(EltaLinReportFragment fragment, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
