/*
 * Typed RetrofitUtil_Data request that returns a list of EntPoll; the constructor forwards the
 * activity and loading flag to the superclass.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntPoll;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class EntPollRequest extends RetrofitUtil_Data<List<EntPoll>>  {

    public EntPollRequest(EntPollController requestArgs, Activity activity, boolean loading) {
        super(activity, loading);
    }
}
