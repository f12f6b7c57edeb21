/*
 * RetrofitUtil_Result typed to JinDuInfo replies; its constructor forwards only the activity and
 * loading flag.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.JinDuInfo;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

public class JinDuRequest extends RetrofitUtil_Result<JinDuInfo> {


    public JinDuRequest(ProgressInfoCallback progressInfoCallback, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
