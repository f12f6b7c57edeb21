package app.ecological.events;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.ui.service.ecological.RankActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses like RankParamCallback but does not check for an empty response. A failure ends the
 * activity's loading.
 */
public class RankListCallback implements StringResultCallback {
    public final RankActivity activity;

    public RankListCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        ParamInfo[] params = CommonHelper.fromJsonClass(response, ParamInfo[].class);
        List<ParamInfo> parameters = new ArrayList<>(Arrays.asList(params));
        // An empty array ends the loading there without showing any parameter.
        RankActivity.setParams(activity, parameters);
    }

    @Override
    public void failed(String msg) {
        RankActivity.stopLoading(activity);
    }
}
