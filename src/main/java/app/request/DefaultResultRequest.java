/*
 * RetrofitUtil_Result subtype whose constructor passes only the activity and the progress flag on
 * to its parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

/**
 * 描述　: 默认请求结果解析类
 */
public class DefaultResultRequest extends RetrofitUtil_Result {

    public DefaultResultRequest(SaveCallback callback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
