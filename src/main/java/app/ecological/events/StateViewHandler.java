/*
 * Handler for StateViewActivity. Codes 100081 and 100082 show the down arrow, hide the loading
 * progress, clear deviceName and call setTitle with null, and 100081 also hands the List in
 * msg.obj to loadStates. Code 100254 passes a StateList to showDevice.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.entity.ecological.StateList;
import com.rk.android.dongchangfu.ui.service.ecological.StateViewActivity;

import java.util.List;

public class StateViewHandler extends Handler {

    public final StateViewActivity activity;

    public StateViewHandler(StateViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            activity.downArrow.setVisibility(View.VISIBLE);
            activity.loadingProgress.setVisibility(View.GONE);
            activity.deviceName = null;
            activity.setTitle(null);
            activity.loadStates((List)msg.obj);
        }
        else if (msg.what == 100082) {
            activity.downArrow.setVisibility(View.VISIBLE);
            activity.loadingProgress.setVisibility(View.GONE);
            activity.deviceName = null;
            activity.setTitle(null);
        }
        else if (msg.what == 100254) {
            // For code 100254, msg.obj must be a StateList, or the cast fails.
            StateViewActivity.showDevice(activity, (StateList)msg.obj);
        }
    }
}
