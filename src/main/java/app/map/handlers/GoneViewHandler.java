/*
 * Ends a GoneView's pull-to-refresh when a result arrives. On code 100081 it also shows the
 * warning list carried in msg.obj.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.GoneView;

import java.util.List;

public class GoneViewHandler extends Handler {
    public final GoneView view;
    public GoneViewHandler(GoneView view) {this.view = view;}

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 100081) {
            // When listView is null, onRefreshComplete() is skipped but the list is still shown.
            if (view.listView != null) {
                view.listView.onRefreshComplete();
            }
            List rankCellInfos = (List) msg.obj;
            view.showWarnList(rankCellInfos);
        } else if(msg.what == 100082) {
            // Code 100082 only ends the refresh; no list is shown.
            if (view.listView != null) {
                view.listView.onRefreshComplete();
            }
        }
    }
}
