/*
 * Handles 24-hour trend results: what 100081 and what 100082 each send a new message with what
 * 100261 to callbackHandler when it is set, and only 100081 passes its List payload to
 * populateLines.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.QuShi24HourView;

import java.util.List;

public class QuShi24HourHandler extends Handler {
    public final QuShi24HourView view;

    public QuShi24HourHandler(QuShi24HourView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 100081) {
            if (this.view.callbackHandler != null) {
                // A fresh Message is needed per send, because one Message cannot be queued twice.
                Message progressMessage = new Message();
                progressMessage.what = 100261;
                this.view.callbackHandler.sendMessage(progressMessage);
            }
            // populateLines is called even when callbackHandler is null; any other message code
            // does nothing.
            this.view.populateLines((List) message.obj);
        } else if (message.what == 100082) {
            if (this.view.callbackHandler != null) {
                Message progressMessage = new Message();
                progressMessage.what = 100261;
                this.view.callbackHandler.sendMessage(progressMessage);
            }
        }
    }

}
