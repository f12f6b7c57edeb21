/*
 * Fixes RetrofitUtil_Data to a list of pollution factors; the constructor forwards only the
 * activity and progress flag to the superclass.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.PollutionFactor;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class PollutionFactorRequest extends RetrofitUtil_Data<List<PollutionFactor>> {

    public PollutionFactorRequest(PollutionFactorContext parent, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
