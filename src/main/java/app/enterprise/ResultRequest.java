/*
 * Builds a RetrofitUtil_Result request by passing the activity and loading flag to its
 * constructor.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

public class ResultRequest extends RetrofitUtil_Result {

    public ResultRequest(FileDownloadCallback callback, Activity activity, boolean loading) {
        super(activity, loading);
    }

}
