/*
 * Typed request wrapper with a RoomInfo result for the observation screen. It forwards act and
 * showDialog to RetrofitUtil_Data.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project.ObserveActivity;
import com.rk.android.dongchangfu.ui.service.major_project.bean.RoomInfo;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * ============================================================================
 * 类说明：观摩-房间信息请求类
 * ============================================================================
 */
public class RoomInfoRequest extends RetrofitUtil_Data<RoomInfo> {

    public RoomInfoRequest(ObserveActivity observeActivity, Activity act, boolean showDialog) {
        super(act, showDialog);
    }
}
