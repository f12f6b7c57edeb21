package logout;

import com.rk.android.module_oa.constant.OAPreferenceSetting;

import app.nav.UserSession;
import prefs.AppChannel;

/**
 * Clears what a signed-in user leaves in the preferences besides the keys logoutUser resets:
 * the token, login name and raw login answer, the user id and the OA session.
 */
public class LogoutCleaner {

    public void clear() {
        UserSession.setToken(null);
        UserSession.setLoginName(null);
        AppChannel.setStringValue("user_info", "");
        AppChannel.setStringValue("user_id", "");
        AppChannel.setStringValue("nickname", "");
        AppChannel.setStringValue("idCard", "");
        OAPreferenceSetting.setTokenSid("");
        AppChannel.setLongValue(OAPreferenceSetting.TOKEN_TIME, 0L);
    }
}
