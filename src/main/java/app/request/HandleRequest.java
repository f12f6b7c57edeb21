/*
 * RetrofitUtil_String subclass whose constructor passes just the activity and loading flag to its
 * parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_String;

public class HandleRequest extends RetrofitUtil_String {

    public HandleRequest(HandleCallback handleCallback, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
