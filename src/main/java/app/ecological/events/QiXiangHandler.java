/*
 * Handler for QiXiangActivity. Codes 100081 and 100082 hide the progress bar and call showTitle,
 * and 100081 then shows the List of params in msg.obj. Code 100241 brings an Integer position that
 * becomes the new selectedIndex, after which the param views are re-marked and showValues runs.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.QiXiangActivity;
import com.rk.android.dongchangfu.ui.view.ParamView;

import java.util.List;

public class QiXiangHandler extends Handler {

    public final QiXiangActivity activity;
    public QiXiangHandler(QiXiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            activity.progressBar.setVisibility(View.GONE);
            activity.showTitle();
            activity.showParams((List)msg.obj);
        }
        else if (msg.what == 100082) {
            activity.progressBar.setVisibility(View.GONE);
            activity.showTitle();
        }
        else if (msg.what == 100241) {
            int position = (Integer)msg.obj;
            // When the index is the same as before, nothing changes and showValues is skipped.
            if (activity.selectedIndex == position) return;
            activity.selectedIndex = position;
            if (activity.paramLayout.getChildCount() > 0) {
                for (int i = 0; i < activity.paramLayout.getChildCount(); ++i) {
                    ParamView paramView = (ParamView)activity.paramLayout.getChildAt(i);
                    // Only the child at selectedIndex is set selected and all others are cleared;
                    // null children are skipped.
                    if (paramView != null) paramView.setSelect(i == activity.selectedIndex);
                }
            }
            activity.showValues();
        }
    }
}
