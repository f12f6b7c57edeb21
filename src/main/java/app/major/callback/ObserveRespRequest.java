/*
 * Typed request wrapper with an ObserveResp result for the observation screen. It forwards act and
 * etl to RetrofitUtil_Data.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project.ObserveActivity;
import com.rk.android.dongchangfu.ui.service.major_project.bean.ObserveResp;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * ============================================================================
 * 类说明：观摩-数据请求类
 * ============================================================================
 */
public class ObserveRespRequest extends RetrofitUtil_Data<ObserveResp> {
    public ObserveRespRequest(ObserveActivity xx, Activity act,boolean etl){
        super(act,etl);
    }
}
