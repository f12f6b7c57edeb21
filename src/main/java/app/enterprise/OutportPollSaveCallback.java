/*
 * Handles the reply to saving an outport poll record. A "success" reply posts code 100269 with the
 * EntPoll the server returned. Anything else shows and logs an error.
 */
package app.enterprise;

import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntPoll;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

public class OutportPollSaveCallback implements DataCallback<EntPoll> {
    public final OutportPollParams params;

    public OutportPollSaveCallback(OutportPollParams params) {
        this.params = params;
    }

    @Override
    public void failed(String message) {
        // A null or empty message falls back to error_ent_save_outport_poll_fail, so the same text
        // reaches both the toast and the log.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_save_outport_poll_fail) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_save_outport_poll_fail) : message);
    }

    @Override
    public void success(DataResult_<EntPoll> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            EntPoll entPoll = newResult.getData();
            EventBus.getDefault().post(new MessageEvent(100269, entPoll));
        } else {
            failed(newResult == null ? null : newResult.getMessage());
        }
    }
}
