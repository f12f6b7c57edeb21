/*
 * Handles the reply to an Ent poll request for EntPollController. A successful reply's list is
 * posted through CommonHelper.postMessageList under one of two event codes, chosen by which of the
 * controller's filters are set. A null reply or one with another message shows and logs an error
 * text.
 */
package app.enterprise;

import android.text.TextUtils;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntPoll;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EntPollCallback implements DataCallback<List<EntPoll>> {
    public final EntPollController controller;

    public EntPollCallback(EntPollController controller) {
        this.controller = controller;
    }

    @Override
    public void success(DataResult_<List<EntPoll>> data) {
        if(null == data || !data.getMessage().equals("success")) {
            this.failed(null == data ? null : data.getMessage());
            return;
        }

        List<EntPoll> rst = data.getData();

        // For example, pollTypeCode, outportCode and serial all non-empty gives code 100265, while
        // if even one is null or empty, 100266 is used.
        if (!TextUtils.isEmpty(controller.pollTypeCode) && !TextUtils.isEmpty(controller.outportCode) && !TextUtils.isEmpty(controller.serial)) {
            CommonHelper.postMessageList(100265, rst, EventBus.getDefault());
        }
        else {
            CommonHelper.postMessageList(100266, rst, EventBus.getDefault());
        }
    }

    @Override
    public void failed(String message) {
        // A null or empty message falls back to the same string resource for both the toast and
        // the log.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? controller.activity.getString(R.string.error_ent_poll_fail) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? controller.activity.getString(R.string.error_ent_poll_fail) : message);
    }
}
