/*
 * Result callback for the event statistics chart request: a successful result carrying a non-null
 * list is passed, together with the activity, to the static renderPieChartFor; failure messages
 * are dropped.
 */
package app.eventstats;

import com.rk.android.dongchangfu.entity.EventStatisticsChart;
import com.rk.android.dongchangfu.ui.service.wisdombuild.EventStatisticsActivity;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import app.callback.DataCallback;

public class EventStatisticsChartCallback implements DataCallback<List<EventStatisticsChart>> {

    public final EventStatisticsActivity activity;

    public EventStatisticsChartCallback(EventStatisticsActivity eventStatisticsActivity) {
        activity = eventStatisticsActivity;
    }

    @Override
    public void success(DataResult_<List<EventStatisticsChart>> result) {
        // A success with null data skips rendering and leaves the chart as it was.
        if (result.getData() != null) {
            EventStatisticsActivity.renderPieChartFor(activity, result.getData());
        }
    }

    @Override
    public void failed(String msg) {

    }
}
