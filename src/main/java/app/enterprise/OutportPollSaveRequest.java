/*
 * Retrofit helper typed to EntPoll, used to save outport poll data.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntPoll;
import com.rk.android.library.http.RetrofitUtil_Data;

public class OutportPollSaveRequest extends RetrofitUtil_Data<EntPoll> {
    public OutportPollSaveRequest(OutportPollParams params, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
