/*
 * Turns location-lookup callbacks into messages on the default EventBus, each tagged with a
 * numeric code. One code is posted while detecting and another on failure, and a third carries the
 * BDLocation on success, so subscribers tell the states apart by code.
 */
package app.listeners;

import app.json.CommonHelper;
import app.callback.LocationCallback;

import com.baidu.location.BDLocation;
import com.rk.android.dongchangfu.ui.yyyd.EntInspectionActivity;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class LocationEventPublisher implements LocationCallback {
    public LocationEventPublisher(EntInspectionActivity activity) {

    }

    @Override
    public void detecting() {
        CommonHelper.postMessage(100324, EventBus.getDefault());
    }

    @Override
    public void failed() {
        CommonHelper.postMessage(100323, EventBus.getDefault());
    }

    @Override
    public void succeed(BDLocation location) {
        // A null location posts nothing, so subscribers receive neither a success message nor a
        // failure message.
        if (location == null)
            return;

        EventBus.getDefault().post(new MessageEvent<>(100322, location));
    }
}
