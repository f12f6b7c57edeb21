/*
 * RetrofitUtil_Result specialised to AwsToken replies; construction passes only the activity and
 * loading flag to the parent class.
 */
package app.request;

import android.app.Activity;

import com.rk.android.module_oa.entity.AwsToken;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

/**
 * 类描述: 密钥请求类
 */
public class AwsTokenRequest extends RetrofitUtil_Result<AwsToken> {
    public AwsTokenRequest(AwsTokenCallback awsTokenCallback, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
