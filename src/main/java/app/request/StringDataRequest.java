/*
 * Specializes RetrofitUtil_Data to String; the constructor forwards the activity and progress flag
 * to the parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_Data;

public class StringDataRequest extends RetrofitUtil_Data<String> {
    public StringDataRequest(RequestContext requestContext, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
