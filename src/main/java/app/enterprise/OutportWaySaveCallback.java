/*
 * Handles the reply to saving an outport way, where the response data is itself a DataResult_. A
 * "success" reply posts code 100268 with the inner EntOutportWay. Anything else shows and logs an
 * error that falls back to error_ent_save_outport_way_fail.
 */
package app.enterprise;

import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntOutportWay;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

public class OutportWaySaveCallback implements DataCallback<DataResult_<EntOutportWay>> {
    public final OutportWaySaveParams params;

    public OutportWaySaveCallback(OutportWaySaveParams params) {
        this.params = params;
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_save_outport_way_fail) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_save_outport_way_fail) : message);
    }

    @Override
    public void success(DataResult_<DataResult_<EntOutportWay>> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            // The EntOutportWay is taken from the inner result. Only the outer message is checked
            // for "success"; the inner one is not.
            EntOutportWay entOutportWay = newResult.getData().getData();
            EventBus.getDefault().post(new MessageEvent(100268, entOutportWay));
        } else {
            failed(newResult == null ? null : newResult.getMessage());
        }
    }
}
