/*
 * Handles detail results for the view: what 100081 marks the request done and caches the
 * ZhanDianDetail payload, and what 100082 clears requested.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.view.GuanZhuView;

public class GuanZhuHandler extends Handler {
    public final GuanZhuView view;

    public GuanZhuHandler(GuanZhuView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 100081) {
            this.view.requested = true;
            // The payload must be a ZhanDianDetail or the cast throws ClassCastException; null
            // passes through to cacheDetail.
            this.view.cacheDetail((ZhanDianDetail) message.obj);
        } else if (message.what == 100082) {
            this.view.requested = false;
        }
        // This runs after every message, including codes other than 100081 and 100082, so the
        // scroll view's refresh always ends.
        if (this.view.refreshScrollView != null) {
            this.view.refreshScrollView.onRefreshComplete();
        }
    }

}
