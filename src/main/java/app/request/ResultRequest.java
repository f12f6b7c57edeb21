/*
 * A raw, untyped RetrofitUtil_Result; the constructor forwards the activity and progress flag to
 * the parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

public class ResultRequest extends RetrofitUtil_Result {
    public ResultRequest(ModifyInfoCallback callback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
