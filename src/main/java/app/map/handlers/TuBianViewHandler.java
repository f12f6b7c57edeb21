/*
 * Applies the outcome of a warning-list load, delivered as a Message, to a TuBianView on this
 * Handler's thread.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.TuBianView;

import java.util.List;

public class TuBianViewHandler extends Handler {

    public final TuBianView view;

    public TuBianViewHandler(TuBianView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both outcomes call onRefreshComplete() on refreshListView when present. Only the success message carries
        // a list for updateWarnList.
        if (msg.what == 100081) {
            // Skipped when refreshListView is null, while updateWarnList still runs.
            if (view.refreshListView != null) {
                view.refreshListView.onRefreshComplete();
            }
            // Expects msg.obj to be a List.
            view.updateWarnList((List) msg.obj);
        } else if (msg.what == 100082) {
            if (view.refreshListView != null) {
                view.refreshListView.onRefreshComplete();
            }
        }
    }
}
