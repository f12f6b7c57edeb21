package app.grid;

import com.rk.android.dongchangfu.ui.service.grid.GridRouteActivity;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;

/**
 * Posts on every timer tick. The activity argument is not kept, so the task holds no reference to
 * it.
 */
public class GridRouteTimerTask extends TimerTask {
    public GridRouteTimerTask(GridRouteActivity activity) {
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        // Posts event code 100289 on the default bus each tick
        CommonHelper.postMessage(100289, EventBus.getDefault());
    }
}
