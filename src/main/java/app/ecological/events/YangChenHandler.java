/*
 * Handler for the dust screen that ties parameter selection to rank data. A rank result (100081)
 * records that data is loaded and passes the map and its area key to the activity. A failure
 * (100082) clears that record. A parameter pick (100262) updates every parameter view and the
 * value label, then redraws from loaded data or fetches again.
 */
package app.ecological.events;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.ui.service.ecological.YangChenActivity;
import com.rk.android.dongchangfu.ui.view.ParamSimpleNewView;

import java.util.Map;

public class YangChenHandler extends Handler {
    public final YangChenActivity activity;

    public YangChenHandler(YangChenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Parameter load results are accepted but cause no action here.
            case 100268:
            case 100269:
                break;
            case 100081:
                activity.dataLoaded = true;
                activity.stopRefreshing();
                Bundle bundle = msg.getData();
                // The area key travels in the message's Bundle under "key_entity", separate from
                // the map in msg.obj.
                String areaKey = bundle.getString("key_entity");
                activity.applyRankResult((Map) msg.obj, areaKey);
                break;
            case 100082:
                activity.dataLoaded = false;
                activity.stopRefreshing();
                break;
            // Unlike the rank screen, no loading check is made, so a pick is applied even during a
            // refresh.
            case 100262:
                activity.selectedParam = (ParamInfo) msg.obj;
                if (activity.paramContainer.getChildCount() > 0) {
                    for (int i = 0; i < activity.paramContainer.getChildCount(); i++) {
                        // Each child is cast to ParamSimpleNewView, so the container must hold
                        // only that view type.
                        ParamSimpleNewView view = (ParamSimpleNewView) activity.paramContainer.getChildAt(i);
                        if (view != null) {
                            view.setSelectName(activity.selectedParam);
                        }
                    }
                }
                activity.textValueName.setText(activity.selectedParam.getDisplayName());

                // dataLoaded is true only after a successful 100081 and false after a 100082. In
                // the false case a tap starts a new request instead of redrawing.
                if (activity.dataLoaded) {
                    activity.showData();
                } else {
                    activity.getData();
                }
                break;
        }
    }
}
