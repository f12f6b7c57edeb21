package app.eventstats;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.EventStatistics;
import com.rk.android.dongchangfu.ui.service.wisdombuild.EventStatisticsListFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * Only activity and isHUD reach the superclass; the fragment argument is not stored.
 */
public class EventStatisticsListRequestCopy extends RetrofitUtil_Data<List<EventStatistics>> {

    public EventStatisticsListRequestCopy(EventStatisticsListFragment eventStatisticsListFragment,
                                      Activity activity, boolean isHUD) {
        super(activity, isHUD);
    }
}
