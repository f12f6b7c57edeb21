/*
 * Retrofit helper typed to a list of EntInspection. It forwards the activity and loading flag for
 * inspection list requests.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class InspectionListRequest extends RetrofitUtil_Data<List<EntInspection>> {
    public InspectionListRequest(InspectionListParams params, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
