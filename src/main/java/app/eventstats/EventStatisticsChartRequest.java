/*
 * Typed RetrofitUtil_Data subclass for requests whose data is a list of EventStatisticsChart; the
 * constructor passes the Activity and the isHUD flag up to the base class.
 */
package app.eventstats;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.EventStatisticsChart;
import com.rk.android.dongchangfu.ui.service.wisdombuild.EventStatisticsActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class EventStatisticsChartRequest extends RetrofitUtil_Data<List<EventStatisticsChart>> {
    public EventStatisticsChartRequest(EventStatisticsActivity eventStatisticsActivity,
                                       Activity activity, boolean isHUD) {
        super(activity, isHUD);
    }
}
