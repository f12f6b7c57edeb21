package handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.service.ecological.ChangePwdNewActivity;

/**
 * 100255 is sent by ChangePwdCallback once the new password is saved.
 */
public class ChangePwdHandler extends Handler {

    public final ChangePwdNewActivity activity;

    public ChangePwdHandler(ChangePwdNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100255) {
            ChangePwdNewActivity.onChangeSuccess(activity);
        }
    }
}
