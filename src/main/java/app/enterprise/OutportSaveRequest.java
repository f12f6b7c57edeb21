/*
 * Retrofit helper with a String result, used to save an outport.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_Data;

public class OutportSaveRequest extends RetrofitUtil_Data<String> {
    public OutportSaveRequest(OutportSaveParams params, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
