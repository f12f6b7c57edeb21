/*
 * Handles the reply to saving an outport. A "success" reply posts code 100267 with the outport the
 * caller submitted. Anything else shows and logs an error that falls back to
 * error_ent_outport_save_fail.
 */
package app.enterprise;

import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

public class OutportSaveCallback implements DataCallback<String> {
    public final OutportSaveParams params;

    public OutportSaveCallback(OutportSaveParams params) {
        this.params = params;
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_outport_save_fail) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_outport_save_fail) : message);
    }

    @Override
    public void success(DataResult_<String> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            // The server's String data is not read; listeners get params.outport as it was sent.
            EventBus.getDefault().post(new MessageEvent(100267, params.outport));
        } else {
            failed(newResult != null ? newResult.getMessage() : null);
        }
    }
}
