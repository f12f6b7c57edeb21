/*
 * Handles the reply to saving an inspection. A "success" reply posts code 100271 with the
 * inspection that was sent. Any other reply, or a failure, shows and logs an error that falls back
 * to error_ent_inspection_save_fail.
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

public class InspectionSaveCallback implements DataCallback<String> {
    public final InspectionSaveParams params;

    public InspectionSaveCallback(InspectionSaveParams params) {
        this.params = params;
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_inspection_save_fail) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_inspection_save_fail) : message);
    }

    @Override
    public void success(DataResult_<String> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            // The event carries params.inspection, the object the caller submitted, not the String
            // data from the server.
            EventBus.getDefault().post(new MessageEvent(100271, params.inspection));
        } else {
            failed(newResult == null ? null : newResult.getMessage());
        }
    }
}
