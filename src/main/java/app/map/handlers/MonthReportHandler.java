/*
 * Handles month report results: both what 100081 and what 100082 post a new message with what
 * 100261 to progressHandler when one is set, and 100081 also passes its List payload to
 * showDayData.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.MonthReportView;

import java.util.List;

public class MonthReportHandler extends Handler {
    public final MonthReportView view;

    public MonthReportHandler(MonthReportView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 100081)
        {
            if (this.view.progressHandler != null)
            {
                // A new Message is built each time, because a Message that is still queued cannot
                // be sent again.
                Message progressMessage = new Message();
                progressMessage.what = 100261;
                this.view.progressHandler.sendMessage(progressMessage);
            }
            // showDayData runs whether or not a progressHandler is set.
            this.view.showDayData((List) message.obj);
        }
        else if (message.what == 100082)
        {
            if (this.view.progressHandler != null)
            {
                Message progressMessage = new Message();
                progressMessage.what = 100261;
                this.view.progressHandler.sendMessage(progressMessage);
            }
        }
    }
}
