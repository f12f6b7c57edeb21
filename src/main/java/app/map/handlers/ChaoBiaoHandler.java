/*
 * Handles load results for the view: what 100081 ends the refreshable list's refresh and passes
 * its List payload to showList, and 100082 only ends the refresh, so a failed load leaves the
 * shown rows as they were.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.ChaoBiaoView;

import java.util.List;

public class ChaoBiaoHandler extends Handler
{
    public final ChaoBiaoView view;

    public ChaoBiaoHandler(ChaoBiaoView view)
    {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 100081)
        {
            // Both codes call onRefreshComplete() on refreshListView. Any other code is ignored.
            if (this.view.refreshListView != null) {
                this.view.refreshListView.onRefreshComplete();
            }
            // showList runs even when refreshListView is null.
            this.view.showList((List) message.obj);
        }
        else if (message.what == 100082)
        {
            if (this.view.refreshListView != null) {
                this.view.refreshListView.onRefreshComplete();
            }
        }
    }

}
