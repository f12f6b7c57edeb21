/*
 * RetrofitUtil_Data subclass for String data replies; the constructor hands only the activity and
 * loading flag to the parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * 类描述：重置密码
 */
public class ResetPasswordRequest extends RetrofitUtil_Data<String> {

    public ResetPasswordRequest(ResetPasswordOwner owner, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
