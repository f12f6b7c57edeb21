/*
 * Handles load results for the item view: what 100081 ends the list's refresh and passes its List
 * payload to setList, and 100082 only ends the refresh.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.JianYiZdItemView;

import java.util.List;

public class JianYiZdItemHandler extends Handler
{
    public final JianYiZdItemView view;

    public JianYiZdItemHandler(JianYiZdItemView view)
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
            // setList is reached even when listView is null, and the raw List cast accepts a null
            // payload.
            this.view.setList((List) message.obj);
        } else if (message.what == 100082) {
            if (this.view.listView != null) {
                this.view.listView.onRefreshComplete();
            }
        }
    }
}
