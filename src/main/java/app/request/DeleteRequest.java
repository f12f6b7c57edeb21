/*
 * Subclass of RetrofitUtil_Result; the constructor passes the activity and progress flag to the
 * parent constructor.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

public class DeleteRequest extends RetrofitUtil_Result {

    public DeleteRequest(DeleteCallback callback, Activity activity, boolean showProgress){
        super(activity, showProgress);
    }
}
