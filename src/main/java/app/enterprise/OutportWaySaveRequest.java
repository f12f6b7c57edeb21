/*
 * Retrofit helper whose result type is a nested DataResult_ of EntOutportWay, matching
 * OutportWaySaveCallback.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntOutportWay;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.http.RetrofitUtil_Data;

public class OutportWaySaveRequest extends RetrofitUtil_Data<DataResult_<EntOutportWay>> {
    public OutportWaySaveRequest(OutportWaySaveParams params, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
