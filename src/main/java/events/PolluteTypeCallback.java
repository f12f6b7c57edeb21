package events;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.PolluteType;
import com.rk.android.dongchangfu.ui.service.ecological.SelectPolluteTypeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Children of the current pollution type level: they replace the list, and the pull-to-refresh
 * ends either way.
 */
public class PolluteTypeCallback implements StringResultCallback {

    public final SelectPolluteTypeActivity activity;

    public PolluteTypeCallback(SelectPolluteTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String result) {
        activity.listView.onRefreshComplete();
        PolluteType[] types = CommonHelper.fromJsonClass(result, PolluteType[].class);
        List<PolluteType> list = types == null ? new ArrayList<PolluteType>() : new ArrayList<PolluteType>(Arrays.asList(types));
        activity.adapter.setData(list);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String errMsg) {
        activity.listView.onRefreshComplete();
    }
}
