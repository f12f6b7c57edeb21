/*
 * Static accessors for OA session data kept through AppChannel's string and long preferences. They
 * store the user as JSON, a session id and the time it was saved, and read an encrypted user id.
 */
package com.rk.android.module_oa.constant;

import com.google.gson.Gson;
import com.rk.android.module_oa.entity.User;

import prefs.AppChannel;

import app.nav.AppUtils2;

public class OAPreferenceSetting extends AppChannel {

    public static final String TOKEN_SID = "token_sid";
    public static final String TOKEN_TIME = "token_time";
    public static final String USER_ID = "user_id";

    public static void setUser(String data) {
        setStringValue("user", data);
    }

    public static User getUser() {
        // Parses the stored JSON on every call, so each call returns a separate User; changes to
        // it persist only through setUser.
        return new Gson().fromJson(getStringValue("user"), User.class);
    }

    public static String getUserId() {
        // The stored value is decrypted on each read, so it must have been saved in the form
        // desDecryptHex accepts.
        return AppUtils2.desDecryptHex(getStringValue(USER_ID));
    }


    public static void setTokenSid(String url) {
        setStringValue(TOKEN_SID, url);
    }

    public static String getTokenSid() {
        return getStringValue(TOKEN_SID);
    }

    /**
     * Kept as a long pair with getTokenTime, separate from the sid stored under TOKEN_SID.
     */
    public static void setTokenTime(long time) {
        setLongValue(TOKEN_TIME, time);
    }

    public static long getTokenTime() {
        return getLongValue(TOKEN_TIME);
    }

}
