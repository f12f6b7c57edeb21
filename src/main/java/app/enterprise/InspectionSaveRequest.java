/*
 * Retrofit helper with a String result, used to save an inspection.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_Data;

public class InspectionSaveRequest extends RetrofitUtil_Data<String> {
    public InspectionSaveRequest(InspectionSaveParams params, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
