/*
 * Sends a user update and acts on the plain-text reply. When the body is the literal text "true",
 * the user is saved locally and 100029 is posted; any other body posts 100030. A failure to send
 * only shows a toast, using the given text or the change-failed string, and posts no event.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class ModifyUserCallback implements StringResultCallback {
    public Activity activity;
    public boolean showProgress;
    public User user;

    public ModifyUserCallback(Activity activity, boolean showProgress, User user) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.user = user;
    }

    public void modifyUser2() {
        try {
            new RetrofitUtil_String(activity, showProgress)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).
                            modifyUser("34", user),
                            this);
        } catch (Exception e) {
            e.printStackTrace();
            // failed gets null here, so the toast falls back to the change-failed string.
            failed(null);
        }
    }

    @Override
    public void failed(String result) {
        ToastUtils2.showShortMessage(TextUtils.isEmpty(result) ?
                activity.getString(R.string.str_change_failed) : result);
    }

    @Override
    public void success(String result) {
        // The match is exact: "TRUE" or "true" with surrounding whitespace counts as failure.
        if ("true".equals(result)) {
            // The locally stored user is replaced only when the server confirms.
            UserSession.saveUser(user);
            CommonHelper.postMessage(100029, EventBus.getDefault());
        } else {
            CommonHelper.postMessage(100030, EventBus.getDefault());
        }
    }
}
