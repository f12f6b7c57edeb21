/*
 * Typed Retrofit request for a tapped unit's detail list, consumed by DeptInfoWindowCallback; only
 * the activity and progress flag reach RetrofitUtil_Data.
 */
package alrolio;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinMapFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * 点击单位坐标 后的具体信息 请求
 */
public class EltaLinInfoRequest extends RetrofitUtil_Data<List<YQInfoBean>> {
    public EltaLinInfoRequest(EltaLinMapFragment fragment, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
