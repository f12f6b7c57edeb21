/*
 * Typed request wrapper with a Boolean result for the observation screen. The constructor forwards
 * only act and etl to RetrofitUtil_Data.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project.ObserveActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * ============================================================================
 * 类说明：观摩-Boolean 结果请求类
 * ============================================================================
 */
public class ObserveBooleanRequest extends RetrofitUtil_Data<Boolean> {
    public ObserveBooleanRequest(ObserveActivity xx, Activity act,boolean etl){
        super(act,etl);
    }
}
