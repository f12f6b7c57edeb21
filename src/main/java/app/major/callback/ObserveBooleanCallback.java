/*
 * Leaves the observation room as soon as a Boolean-typed response arrives. The Boolean value
 * itself is not read. On failure, failed does nothing.
 */
package app.major.callback;

import app.callback.DataCallback;

import com.rk.android.dongchangfu.ui.service.major_project.ObserveActivity;
import com.rk.android.library.entity.DataResult_;

/**
 * ============================================================================
 * 类说明：观摩-请求成功后退出房间回调类
 * ============================================================================
 */
public class ObserveBooleanCallback implements DataCallback<Boolean>{

    public final ObserveActivity activity;

    public ObserveBooleanCallback(ObserveActivity act) {
        activity = act;
    }

    @Override
    public void success(DataResult_<Boolean> resp) {
        activity.exitRoom();
    }

    @Override
    public void failed(String msg) {

    }
}
