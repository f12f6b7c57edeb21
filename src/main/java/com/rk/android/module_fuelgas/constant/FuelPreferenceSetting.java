package com.rk.android.module_fuelgas.constant;

import com.google.gson.Gson;
import com.rk.android.module_fuelgas.entity.User;

import prefs.AppChannel;

import app.nav.AppUtils2;

/**
 * 燃气监管模块的设置：当前用户（登录时保存的 "user" JSON 与 "user_id"），以及入口在打开模块前设置的
 * authReport（是否显示信息上报、事项整改）。
 */
public class FuelPreferenceSetting extends AppChannel {

    public static final String USER_ID = "user_id";
    public static final String AUTH_REPORT = "fuel_auth_report";

    /**
     * Without a stored user an empty one is returned, so callers can read its fields.
     */
    public static User getUser() {
        User user = new Gson().fromJson(getStringValue("user"), User.class);
        return user == null ? new User() : user;
    }

    public static String getUserId() {
        return AppUtils2.desDecryptHex(getStringValue(USER_ID));
    }

    public static void setAuthReport(boolean authReport) {
        setBooleanValue(AUTH_REPORT, authReport);
    }

    public static boolean getAuthReport() {
        return getBooleanValue(AUTH_REPORT);
    }
}
