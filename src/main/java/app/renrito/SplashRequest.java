/*
 * Request wrapper whose result is a list of Splash. Both constructors pass only the activity and
 * the show-dialog flag to RetrofitUtil_Data, so the fragment or main-activity argument only
 * selects the overload.
 */
package app.renrito;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.Splash;
import com.rk.android.dongchangfu.ui.service.RenriToFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class SplashRequest extends RetrofitUtil_Data<List<Splash>> {

    public SplashRequest(RenriToFragment fragment, Activity context, boolean isShowDialog) {
        super(context, isShowDialog);
    }

    public SplashRequest(com.rk.android.dongchangfu.ui.MainActivity activity, Activity context, boolean isShowDialog) {
        super(context, isShowDialog);
    }

}
