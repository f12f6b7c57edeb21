/*
 * Handler that drives the ranking screen from message codes. Parameter results (100268/100269) end
 * the parameter loading, and on success the list in msg.obj is shown. Rank results (100081/100082)
 * set the activity's requesting flag and hide the loading view, with the success case caching the
 * map in msg.obj. A parameter pick (100262) reads that flag to decide whether to reuse the cache
 * or fetch again.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.ui.service.ecological.RankActivity;
import com.rk.android.dongchangfu.ui.view.ParamSimpleView;

import java.util.List;
import java.util.Map;

public class RankHandler extends Handler {
    public final RankActivity activity;

    public RankHandler(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // msg.obj must be the List of parameters.
            case 100268:
                RankActivity.stopLoading(activity);
                activity.showParams((List) msg.obj);
                break;
            case 100269:
                RankActivity.stopLoading(activity);
                break;
            // Here the flag is true once a rank map has been cached, not while a request is in
            // flight.
            case 100081:
                activity.requesting = true;
                activity.hideLoading();
                activity.setRankCache((Map) msg.obj);
                break;
            case 100082:
                activity.requesting = false;
                activity.hideLoading();
                break;
            case 100262:
                // Picks made while the progress bar is visible are dropped, so the selection
                // cannot change mid-load.
                if (activity.progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }

                activity.selectedParam = (ParamInfo) msg.obj;
                // Each child is cast to ParamSimpleView, so the container must hold only that view
                // type.
                if (activity.paramContainer.getChildCount() > 0) {
                    for (int i = 0; i < activity.paramContainer.getChildCount(); i++) {
                        ParamSimpleView view = (ParamSimpleView) activity.paramContainer.getChildAt(i);
                        if (view != null) {
                            view.setSelectName(activity.selectedParam);
                        }
                    }
                }

                // True means a cached map from 100081 exists and is redrawn for the new parameter.
                // False means nothing is cached yet, or the last request failed, so a new request
                // is made.
                if (activity.requesting) {
                    activity.showData();
                } else {
                    activity.getData();
                }
                break;
        }
    }
}
