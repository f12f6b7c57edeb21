/*
 * TimerTask that, on each run, posts the message code 100258 to the default EventBus through
 * CommonHelper.postMessage.
 */
package app.eventstats;

import com.rk.android.dongchangfu.ui.service.wisdombuild.AttentionFragment;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;

public class EventStatisticsPostTask extends TimerTask {

    public EventStatisticsPostTask(AttentionFragment attentionFragment) {
    }

    @Override
    public void run() {
        CommonHelper.postMessage(100258, EventBus.getDefault());
    }
}
