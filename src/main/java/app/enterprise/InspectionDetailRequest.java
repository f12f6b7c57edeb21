/*
 * Retrofit helper typed to a list of EntInspection. It passes the activity and loading flag to
 * RetrofitUtil_Data for inspection detail queries.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class InspectionDetailRequest extends RetrofitUtil_Data<List<EntInspection>> {
    public InspectionDetailRequest(InspectionQueryParams params, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
