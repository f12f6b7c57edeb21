/*
 * Typed Retrofit request for the unit list that EltaLinMapCallback turns into markers; the
 * constructor passes the activity and progress flag to RetrofitUtil_Data.
 */
package alrolio;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQDeptInfo;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinMapFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 单位信息 请求
 */

public class EltaLinDeptRequest extends RetrofitUtil_Data<List<YQDeptInfo>> {
    public EltaLinDeptRequest(EltaLinMapFragment fragment, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
