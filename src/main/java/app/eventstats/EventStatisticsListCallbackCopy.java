package app.eventstats;

import com.rk.android.dongchangfu.entity.EventStatistics;
import com.rk.android.dongchangfu.ui.service.wisdombuild.EventStatisticsListFragment;
import com.rk.android.library.entity.DataResult_;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

public class EventStatisticsListCallbackCopy implements DataCallback<List<EventStatistics>> {

    public final EventStatisticsListFragment fragment;

    public EventStatisticsListCallbackCopy(EventStatisticsListFragment eventStatisticsListFragment) {
        fragment = eventStatisticsListFragment;
    }

    /**
     * A null payload leaves the adapter untouched; any non-null list, including an empty one, is
     * passed to it as is.
     */
    @Override
    public void success(DataResult_<List<EventStatistics>> result) {
        if (result.getData() != null) {
            fragment.adapter.setItems((result.getData()));
        }
    }

    /**
     * On failure the adapter gets a new empty list, unlike a null success, which changes nothing.
     */
    @Override
    public void failed(String msg) {
        fragment.adapter.setItems(new ArrayList<>());
    }
}
