/*
 * Handles an outport way list query. A "success" reply passes the returned list to
 * CommonHelper.postMessageList with code 100270. Other replies and failures show a toast and log
 * an error that falls back to error_ent_outport_way_fail.
 */
package app.enterprise;

import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntOutportWay;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

public class OutportWayListCallback implements DataCallback<List<EntOutportWay>> {
    public final OutportWayQueryParams params;

    public OutportWayListCallback(OutportWayQueryParams params) {
        this.params = params;
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_outport_way_fail) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_outport_way_fail) : message);
    }

    @Override
    public void success(DataResult_<List<EntOutportWay>> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            // The list is passed as received, so a null or empty list still goes out under code
            // 100270.
            CommonHelper.postMessageList(100270, newResult.getData(), EventBus.getDefault());
        } else {
            failed(newResult == null ? null : newResult.getMessage());
        }
    }
}
