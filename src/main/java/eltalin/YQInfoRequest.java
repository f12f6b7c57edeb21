/*
 * RetrofitUtil_Data typed for requests that return a list of YQInfoBean; the context and the
 * progress flag are passed to the superclass.
 */
package eltalin;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.eltalin.YQInfoReportActivity;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class YQInfoRequest extends RetrofitUtil_Data<List<YQInfoBean>> {

    public YQInfoRequest(YQInfoReportActivity activity, Activity context, boolean showProgress) {
        super(context, showProgress);
    }
}
