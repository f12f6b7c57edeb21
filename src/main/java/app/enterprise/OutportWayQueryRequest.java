/*
 * Retrofit helper typed to a list of EntOutportWay, used for outport way queries.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntOutportWay;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class OutportWayQueryRequest extends RetrofitUtil_Data<List<EntOutportWay>> {
    public OutportWayQueryRequest(OutportWayQueryParams params, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
