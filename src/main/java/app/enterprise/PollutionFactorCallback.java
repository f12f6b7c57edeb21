/*
 * Handles the pollution-factor list response: a "success" message posts the list with code 100273
 * through CommonHelper, and anything else shows and logs an error.
 */
package app.enterprise;

import android.text.TextUtils;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.util4.LogUtil;
import app.util4.ToastUtils2;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.PollutionFactor;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 污染因子
 */
public class PollutionFactorCallback implements DataCallback<List<PollutionFactor>> {

    public final PollutionFactorContext parent;

    public PollutionFactorCallback(PollutionFactorContext parent) {
        this.parent = parent;
    }

    @Override
    public void success(DataResult_<List<PollutionFactor>> dataResult) {
        // Requires a non-null result with message exactly "success"; the posted data may itself be
        // null.
        if (dataResult != null && dataResult.getMessage().equals("success")) {
            CommonHelper.postMessageList(100273, dataResult.getData(),
                    EventBus.getDefault());
        } else {
            failed(dataResult == null ? null : dataResult.getMessage());
        }
    }

    @Override
    public void failed(String error) {
        // The fallback text comes from the context's activity when the server gives no message.
        String text = TextUtils.isEmpty(error) ? parent.activity.getString(R.string.error_ydzf_poll_factor_fail) : error;
        ToastUtils2.showShortToast(text);
        LogUtil.error(text);
    }
}
