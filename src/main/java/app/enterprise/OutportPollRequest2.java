package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntPoll;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * Request expecting one poll object; only activity and loading flag reach the base.
 */
public class OutportPollRequest2 extends RetrofitUtil_Data<EntPoll> {
    public OutportPollRequest2(OutportPollParams params, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
