/*
 * Typed RetrofitUtil_Data request that returns a list of EntOutportPollResult; the constructor
 * forwards the activity and loading flag to the superclass.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntOutportPollResult;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class OutportPollRequest extends RetrofitUtil_Data<List<EntOutportPollResult>> {
    public OutportPollRequest(OutportPollController requestArgs, Activity activity, boolean loading) {
        super(activity, loading);
    }

}
