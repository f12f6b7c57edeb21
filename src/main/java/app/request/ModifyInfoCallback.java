/*
 * Handles the result of a profile-field update. The raw value is parsed with Gson as ModifyInfo. A
 * msg of exactly "success" posts 100005 and saves userId through UserSession. Anything else,
 * including a failed call, posts 100006. field and value are only stored.
 */
package app.request;

import android.app.Activity;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.ModifyInfo;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;

import app.json.CommonHelper;
import app.nav.UserSession;

import org.greenrobot.eventbus.EventBus;

public class ModifyInfoCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showProgress;
    public String field;
    public String userId;
    public String value;

    public ModifyInfoCallback(Activity activity, boolean showProgress, String field, String userId, String value) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.field = field;
        this.userId = userId;
        this.value = value;
    }

    @Override
    public void failed(String url, String code, Object result) {
        CommonHelper.postMessage(100006, EventBus.getDefault());
    }

    @Override
    public void success(RKResponse rkResponse) {
        String json = rkResponse.getVal();
        Gson gson = new Gson();
        ModifyInfo modifyInfo = gson.fromJson(json, ModifyInfo.class);
        // The comparison is exact, so a null ModifyInfo or any other msg text counts as failure.
        if (modifyInfo != null && "success".equals(modifyInfo.getMsg())) {
            CommonHelper. postMessage(100005, EventBus.getDefault());
            // userId is saved only after a confirmed update.
            UserSession.saveUserId(userId);
            return;
        }
        CommonHelper. postMessage(100006, EventBus.getDefault());
    }
}
