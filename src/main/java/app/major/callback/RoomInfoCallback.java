/*
 * Stores the room info from a successful response on the observation activity and then starts the
 * video room with it. A null response is skipped, and failed does nothing.
 */
package app.major.callback;

import app.callback.DataCallback;

import com.rk.android.dongchangfu.ui.service.major_project.ObserveActivity;
import com.rk.android.dongchangfu.ui.service.major_project.bean.RoomInfo;
import com.rk.android.library.entity.DataResult_;

/**
 * ============================================================================
 * 类说明：观摩-房间信息回调类
 * ============================================================================
 */
public class RoomInfoCallback implements DataCallback<RoomInfo> {

    public final ObserveActivity activity;

    public RoomInfoCallback(ObserveActivity act) {
        activity = act;
    }

    @Override
    public void success(DataResult_<RoomInfo> resp) {
        if (null == resp) {
            return;
        }
        // A message other than "success" changes nothing. With "success", roomInfo is overwritten
        // even when the data is null, but the room starts only for non-null data.
        if ("success".equals(resp.getMessage())) {
            activity.roomInfo = resp.getData();
            if (null == activity.roomInfo) {
                return;
            }
            activity.startVideoRoom();
        }
    }

    @Override
    public void failed(String msg) {

    }
}
