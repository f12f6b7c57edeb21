/*
 * Delivers list results to a DuiBiView. Codes 100081 and 100082 both end the list's refresh state,
 * and 100081 also passes its obj, which must be a List, to showWarnList.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.DuiBiView;

import java.util.List;

public class DuiBiHandler extends Handler {

    public final DuiBiView duiBiView;

    public DuiBiHandler(DuiBiView duiBiView) {
        this.duiBiView = duiBiView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081:
                // Refresh ends before the list is replaced, and a null listView skips only this
                // step, not the data.
                if (duiBiView.listView != null) {
                    duiBiView.listView.onRefreshComplete();
                }
                List gisList = (List) msg.obj;
                duiBiView.showWarnList(gisList);
                break;
            case 100082:
                if (duiBiView.listView != null) {
                    duiBiView.listView.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }
}
