/*
 * Handles the reply to an enterprise detail request. A reply whose message is "success" sends its
 * Ent on the default EventBus as a MessageEvent with code 100244. Any other reply goes to failed,
 * which shows the message as a short toast and logs it as an error.
 */
package app.enterprise;

import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

public class EntDetailCallback implements DataCallback<Ent> {
    public final EntRequestArgs params;

    public EntDetailCallback(EntRequestArgs params) {
        this.params = params;
    }

    @Override
    public void failed(String message) {
        // An empty or null message is replaced by the error_ent_detail_save_fail string, so the
        // toast and the log line both have text.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_detail_save_fail) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_detail_save_fail) : message);
    }

    @Override
    public void success(DataResult_<Ent> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            Ent ent = newResult.getData();
            EventBus.getDefault().post(new MessageEvent(100244, ent));
        } else {
            failed(newResult.getMessage());
        }
    }
}
