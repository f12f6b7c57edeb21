/*
 * RetrofitUtil_Result typed for a list of WenTiInfo; the constructor passes the activity and
 * progress flag to the parent constructor.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.WenTiInfo;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

public class WenTiListRequest extends RetrofitUtil_Result<List<WenTiInfo>> {

    public WenTiListRequest(ListRefreshCallback callback, Activity activity, boolean showProgress){
        super(activity, showProgress);
    }

}
