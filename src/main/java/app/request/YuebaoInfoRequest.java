/*
 * RetrofitUtil_Result specialised to YueBaoInfo; its constructor forwards only the activity and
 * loading flag to the parent class.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.YueBaoInfo;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

/**
 * 类描述：月报信息
 */
public class YuebaoInfoRequest extends RetrofitUtil_Result<YueBaoInfo> {

    public YuebaoInfoRequest(YuebaoInfoCallback yuebaoInfoCallback, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
