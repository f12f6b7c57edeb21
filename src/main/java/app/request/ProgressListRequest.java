/*
 * Binds RetrofitUtil_Result to a List of JinDuInfo. Its constructor passes only the activity and
 * the progress flag to the parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.JinDuInfo;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

/**
 * 描述　: 进度列表请求
 */
public class ProgressListRequest extends RetrofitUtil_Result<List<JinDuInfo>> {

    public ProgressListRequest(ErrorMessageCallback callback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
