/*
 * Handles two-week trend results: what 100081 and what 100082 each notify the view's handler with
 * a new message whose what is 100261, and 100081 also gives its List payload to fillLines.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.QuShi2WeekView;

import java.util.List;

public class QuShi2WeekHandler extends Handler
{
    public final QuShi2WeekView view;

    public QuShi2WeekHandler(QuShi2WeekView view)
    {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 100081)
        {
            // With no handler set, no notice is sent, but 100081 still fills the lines.
            if (this.view.handler != null)
            {
                Message progressMessage = new Message();
                progressMessage.what = 100261;
                this.view.handler.sendMessage(progressMessage);
            }
            // The payload is cast to a raw List without checking its element type; fillLines
            // receives whatever the sender put in obj.
            this.view.fillLines((List) message.obj);
        }
        else if (message.what == 100082)
        {
            if (this.view.handler != null)
            {
                Message progressMessage = new Message();
                progressMessage.what = 100261;
                this.view.handler.sendMessage(progressMessage);
            }
        }
    }

}
