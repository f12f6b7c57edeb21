package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.UserInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import prefs.AppChannel;

/**
 * The signed-in user's info (roles) for the comment screens: 100289 with the parsed UserInfo.
 * A failure sends nothing, so the publish options stay hidden.
 */
public class UserInfoRequest implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;

    public UserInfoRequest(Activity activity, boolean showLoading, Handler handler) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.handler = handler;
    }

    public void loadUserInfo() {
        try {
            RetrofitUtil_String request = new RetrofitUtil_String(activity, showLoading);
            RequestService service = TextUtils.isEmpty(UserSession.getZjInsAccount())
                    ? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
                    : RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
            request.sendRequest(service.getXunJianUserInfo(UserSession.getLoginName(), AppChannel.getChannelId()), this);
        } catch (Exception e) {
            e.printStackTrace();
            failed(null);
        }
    }

    public void execute() {
        loadUserInfo();
    }

    @Override
    public void failed(String message) {
    }

    @Override
    public void success(String json) {
        if (handler == null) {
            return;
        }
        UserInfo info = CommonHelper.fromJsonClass(json, UserInfo.class);
        if (info == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 100289;
        msg.obj = info;
        handler.sendMessage(msg);
    }
}
