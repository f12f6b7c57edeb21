/*
 * Handler for WhjActivity that tracks two requests and the selected parameter. Codes 100081 and
 * 100082 set firstRequestDone, codes 100264 and 100265 set secondRequestDone, and each then calls
 * onBothRequestsDone. Code 100081 also shows the param List, 100264 draws the GxlValue chart, and
 * 100265 shows an empty chart.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.GxlValue;
import com.rk.android.dongchangfu.ui.service.ecological.WhjActivity;
import com.rk.android.dongchangfu.ui.view.ParamView;

import java.util.List;

public class WhjHandler extends Handler {
    public final WhjActivity activity;

    public WhjHandler(WhjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            activity.firstRequestDone = true;
            // onBothRequestsDone runs before showParams, so it sees the flag but not yet the new
            // params.
            WhjActivity.onBothRequestsDone(activity);
            activity.showParams((List)msg.obj);
        }
        else if (msg.what == 100082) {
            activity.firstRequestDone = true;
            WhjActivity.onBothRequestsDone(activity);
        }
        else if (msg.what == 100264) {
            activity.secondRequestDone = true;
            WhjActivity.onBothRequestsDone(activity);
            GxlValue data = (GxlValue)msg.obj;
            activity.showPollutionChart(data);
        }
        else if (msg.what == 100265) {
            activity.secondRequestDone = true;
            WhjActivity.onBothRequestsDone(activity);
            activity.showEmptyChart();
        }
        else if (msg.what == 100241) {
            int position = (Integer)msg.obj;
            // Reselecting currentParamIndex returns early and skips showParamValues.
            if (activity.currentParamIndex == position) return;
            activity.currentParamIndex = position;
            if (activity.paramLayout.getChildCount() > 0) {
                for (int i = 0; i < activity.paramLayout.getChildCount(); ++i) {
                    ParamView paramView = (ParamView)activity.paramLayout.getChildAt(i);
                    // Only the ParamView at currentParamIndex is selected; for example, position 1
                    // of three selects child 1 and clears children 0 and 2.
                    if (paramView != null) paramView.setSelect(i == activity.currentParamIndex);
                }
            }
            activity.showParamValues();
        }
    }
}
