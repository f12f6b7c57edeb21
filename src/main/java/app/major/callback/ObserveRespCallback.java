/*
 * Hands the observation data from a successful response to ObserveActivity.bindActivityResp
 * together with the activity. A null response is skipped, and failed does nothing.
 */
package app.major.callback;

import app.callback.DataCallback;

import com.rk.android.dongchangfu.ui.service.major_project.ObserveActivity;
import com.rk.android.dongchangfu.ui.service.major_project.bean.ObserveResp;
import com.rk.android.library.entity.DataResult_;

/**
 * ============================================================================
 * 类说明：观摩-数据回调类
 * ============================================================================
 */
public class ObserveRespCallback implements DataCallback<ObserveResp>{

    public final ObserveActivity activity;

    public ObserveRespCallback(ObserveActivity act) {
        activity = act;
    }

    @Override
    public void success(DataResult_<ObserveResp> resp) {
        if (null == resp) {
            return;
        }
        // Only the response wrapper is null-checked; its data may still be null here.
        ObserveActivity.bindActivityResp(activity, resp.getData());
    }

    @Override
    public void failed(String msg) {

    }
}
