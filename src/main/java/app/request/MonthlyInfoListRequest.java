/*
 * RetrofitUtil_Result typed for a list of YueBaoInfo; the constructor passes the activity and
 * progress flag to the parent constructor.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.YueBaoInfo;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

public class MonthlyInfoListRequest extends RetrofitUtil_Result<List<YueBaoInfo>>{


    public MonthlyInfoListRequest(ListSyncCallback callback, Activity activity, boolean showProgress){
        super(activity, showProgress);
    }
}
