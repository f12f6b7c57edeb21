package app.ecological.events;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.service.ecological.ChangePwdActivity;

/**
 * 100255 is sent by ChangePwdCallback once the new password is saved.
 */
public class PasswordChangeHandler extends Handler {

    public final ChangePwdActivity activity;

    public PasswordChangeHandler(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100255) {
            ChangePwdActivity.handleChangeSuccess(activity);
        }
    }
}
