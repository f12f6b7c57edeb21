/*
 * RetrofitUtil_String subtype whose constructor passes only the activity and the progress flag to
 * its parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_String;

/**
 * 描述　: 默认请求结果解析类
 */
public class StringResultRequest extends RetrofitUtil_String {

    public StringResultRequest(SubmitCallback callback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
