/*
 * Handler that passes the List carried by a message whose what is 100081 to
 * AnalysisView.updatePollutionsFor for its view; it ignores every other message.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.AnalysisView;

import java.util.List;

public class AnalysisHandler extends Handler
{
    public final AnalysisView view;

    public AnalysisHandler(AnalysisView view)
    {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 100081) {
            AnalysisView.updatePollutionsFor(this.view, (List) message.obj);
        }
    }

}
