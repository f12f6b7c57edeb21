/*
 * Handles load results for the view: what 100081 ends the scroll view's refresh and passes its
 * List payload to showItems, and 100082 only ends the refresh.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.JianYiZdView;

import java.util.List;

public class JianYiZdHandler extends Handler
{
    public final JianYiZdView view;

    public JianYiZdHandler(JianYiZdView view)
    {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 100081)
        {
            // Both codes call onRefreshComplete() on scrollView. Any other code is ignored.
            if (this.view.scrollView != null) {
                this.view.scrollView.onRefreshComplete();
            }
            // showItems runs even when scrollView is null, and the payload is passed unchecked as
            // a raw List.
            this.view.showItems((List) message.obj);
        } else if (message.what == 100082) {
            if (this.view.scrollView != null) {
                this.view.scrollView.onRefreshComplete();
            }
        }
    }

}
