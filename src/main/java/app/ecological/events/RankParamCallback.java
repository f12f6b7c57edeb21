package app.ecological.events;

import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.ui.service.ecological.RankActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Parses the response as a JSON array of ParamInfo and hands it to the activity. An empty response
 * produces no call; a failure ends the activity's loading.
 */
public class RankParamCallback implements StringResultCallback {
    public final RankActivity activity;

    public RankParamCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        if (!TextUtils.isEmpty(response)) {
            ParamInfo[] params = CommonHelper.fromJsonClass(response, ParamInfo[].class);
            // Copied into an ArrayList because Arrays.asList is fixed-size, so the list handed on
            // can grow or shrink.
            ArrayList<ParamInfo> parameters = new ArrayList<>(Arrays.asList(params));
            RankActivity.setParams(activity, parameters);
        }
    }

    @Override
    public void failed(String msg) {
        RankActivity.stopLoading(activity);
    }
}
