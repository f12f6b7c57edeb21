/*
 * Handles the reply to an outport poll request for OutportPollController. A reply whose message
 * equals "success" has its list posted under code 100264 through CommonHelper.postMessageList. A
 * null reply or any other message goes to failed, which toasts and logs the server message or a
 * default poll error.
 */
package app.enterprise;

import android.text.TextUtils;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntOutportPollResult;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OutportPollCallback implements DataCallback<List<EntOutportPollResult>> {
    public final OutportPollController controller;

    public OutportPollCallback(OutportPollController controller) {
        this.controller = controller;
    }

    @Override
    public void success(DataResult_<List<EntOutportPollResult>> data) {
        if(null == data || !data.getMessage().equals("success")) {
            this.failed(null == data ? null : data.getMessage());
            return;
        }

        CommonHelper.postMessageList(100264, data.getData(), EventBus.getDefault());
    }

    @Override
    public void failed(String message) {
        // A null or empty message is replaced by the same string resource in both the toast and
        // the log.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? controller.activity.getString(R.string.error_ent_poll_fail) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? controller.activity.getString(R.string.error_ent_poll_fail) : message);
    }
}
