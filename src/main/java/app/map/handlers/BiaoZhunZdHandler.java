/*
 * Handles load results for the view: a message with what 100081 ends the list's refresh state and
 * then hands its List payload to setDetails, while 100082 only ends the refresh state.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.BiaoZhunZdView;

import java.util.List;

public class BiaoZhunZdHandler extends Handler
{
    public final BiaoZhunZdView view;

    public BiaoZhunZdHandler(BiaoZhunZdView view)
    {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 100081)
        {
            // Both codes call onRefreshComplete() on listView. Any other code is ignored.
            if (this.view.listView != null) {
                this.view.listView.onRefreshComplete();
            }
            // setDetails still runs when listView is null, so the data is applied even without a
            // list.
            this.view.setDetails((List) message.obj);
        }
        else if (message.what == 100082)
        {
            if (this.view.listView != null) {
                this.view.listView.onRefreshComplete();
            }
        }
    }

}
