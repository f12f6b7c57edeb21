/*
 * Runs a login request and checks the returned user against the user type chosen before login.
 * login2 checks connectivity, then sends requestService.login with this object as the callback.
 * failed posts 100053 and toasts the given message or a default. success parses the user menu from
 * the raw value and fills a missing user type with "3". It then compares that type with userType
 * and, only when they match, stores the login through AppHelper.saveLoginInfo.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.UserMenu;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.library.entity.MessageEvent;

import app.nav.AppUtils2;
import app.util2.AppHelper;
import app.util4.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class LoginCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showProgress;
    public String username;
    public String password;
    public String userType;
    /**
     * The constructor does not set loginType; it stays null unless assigned before login2, and is
     * passed as is to the login call.
     */
    public Integer loginType;

    public LoginCallback(Activity activity, boolean showProgress, String username, String password, String userType) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.username = username;
        this.password = password;
        this.userType = userType;
    }

    public void login2() {
        try {
            if (!AppUtils2.isNetworkAvailable()) {
                // With no network the request is not sent. The message goes to failed as the code
                // argument, which is what the toast shows.
                failed(null, "网络暂时无法链接", null);
            } else {
                RequestService requestService = RequestUtil.getInstance().
                        requestService().create(RequestService.class);

                new RetrofitUtil_Result<UserMenu>(activity, showProgress).
                        sendRequest(
                                requestService.login(username, password, activity.getPackageName(), loginType),
                                this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message becomes the toast text; a null or empty message falls back to
            // the login-failed string.
            failed(null, e.getMessage(), null);
        }
    }

    @Override
    public void failed(String url, String code, Object result) {
        EventBus.getDefault().post(new MessageEvent(100053));
        ToastUtils2.showShortToast(TextUtils.isEmpty(code) ?
                activity.getString(R.string.str_login_failed) : code);
    }

    @Override
    public void success(RKResponse rkResponse) {
        Gson gson = new Gson();
        // The user data is parsed from getVal, not from getResult.
        String json = rkResponse.getVal();
        UserMenu userMenu = gson.fromJson(json, UserMenu.class);
        if (userMenu == null) {
            failed("", activity.getString(R.string.str_login_failed), "");
            return;
        }
        User user = userMenu.getUser();

        if (TextUtils.isEmpty(user.getUserType())) {
            user.setUserType("3");
        }

        if (TextUtils.isEmpty(user.getUserType())) {
            failed("",
                    activity.getString(R.string.str_login_failed),
                    "");
            return;
        }

        // Selecting type "2" accepts any account whose numeric type is 2 or lower: a server type
        // "1" passes and "3" is rejected. Any other selection needs an exact string match.
        if ("2".equals(userType)) {
            if (Integer.parseInt(user.getUserType()) >
                    Integer.parseInt(userType)) {
                ToastUtils2.showShortToast("该账号不是政务类型!");
                // A rejected type only shows a toast. No failure event is posted and no login info
                // is saved.
                return;
            }
        } else {
            if (!userType.equals(user.getUserType())) {
                ToastUtils2.showShortToast("请重新选择用户类型");
                return;
            }
        }
        // The raw value that was parsed is saved together with the password.
        AppHelper.saveLoginInfo(rkResponse.getVal(), password);
    }
}
