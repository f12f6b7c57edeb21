package callback;

import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.ui.service.ecological.DongChangEnvironmentActivity;

/**
 * Current air readings of the city for the environment home screen. A failed request or an empty
 * body leaves the readings on screen unchanged.
 */
public class AqiInfoCallback implements StringResultCallback {

    public final DongChangEnvironmentActivity activity;

    public AqiInfoCallback(DongChangEnvironmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        RankEntity entity = CommonHelper.fromJsonClass(result, RankEntity.class);
        if (entity != null) {
            DongChangEnvironmentActivity.updateEnvironment(activity, entity);
        }
    }

    @Override
    public void failed(String errMsg) {
    }
}
