/*
 * Handler for the township station list screen. Both result codes hide the loading bar and refresh
 * the title, and only 100081 also shows the List carried in msg.obj.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.XiangZhenZdActivity;

import java.util.List;

public class XiangZhenZdHandler extends Handler {
    public final XiangZhenZdActivity activity;

    public XiangZhenZdHandler(XiangZhenZdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // msg.obj must be the List of items. The failure code 100082 below skips this step and
            // leaves the current items in place.
            case 100081:
                activity.loadingBar.setVisibility(View.GONE);
                XiangZhenZdActivity.updateTitle(activity);
                activity.showItems((List) msg.obj);
                break;
            case 100082:
                activity.loadingBar.setVisibility(View.GONE);
                XiangZhenZdActivity.updateTitle(activity);
                break;
        }
    }
}
