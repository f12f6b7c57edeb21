package app.nav;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.ClockInLocationInfo;
import com.rk.android.dongchangfu.entity.User;

import app.prefs.AppChannel;

/**
 * Typed accessors over stored preference keys. User id, grid fields, id card, mobile, nickname,
 * password and user name are read through AppUtils2.decode, so their writes must go through
 * AppUtils2.encode. Other keys are stored as given.
 */
public class UserSession extends AppChannel {
    public static String getControl() {
        return getStringValue("control");
    }

    public static String getDeptName() {
        return getStringValue("deptname");
    }

    public static String getEventSources() {
        return getStringValue("eventsources");
    }

    public static String getEventLevel() {
        return getStringValue("event_level");
    }

    public static User getUser() {
        String userStr = getStringValue("user");
        // Gson returns null for a null or empty string, so callers must handle a null user.
        return new Gson().fromJson(userStr, User.class);
    }

    public static String getUserId() {
        return AppUtils2.decode(getStringValue("user_id"));
    }

    public static String getGridParent() {
        return AppUtils2.decode(getStringValue("grid_parent"));
    }

    public static String getGridId() {
        return AppUtils2.decode(getStringValue("gridid"));
    }

    public static String getGridName() {
        return AppUtils2.decode(getStringValue("gridname"));
    }

    public static String getIdCard() {
        return AppUtils2.decode(getStringValue("idCard"));
    }

    public static boolean getLoginType() {
        return getBooleanValue("login_type");
    }

    public static String getMenuIndex() {
        return getStringValue("menu_index");
    }

    public static String getMobile() {
        return AppUtils2.decode(getStringValue("mobile"));
    }

    public static String getNickname() {
        return AppUtils2.decode(getStringValue("nickname"));
    }

    public static String getPassword() {
        return AppUtils2.decode(getStringValue("password"));
    }

    public static int getSelectZd() {
        return getIntValue("select_zd");
    }

    public static String getTaskProgressId() {
        return getStringValue("task_progress_id");
    }

    public static String getUserName() {
        return AppUtils2.decode(getStringValue("user_name"));
    }

    public static int getUserType() {
        return getIntValue("user_type");
    }

    public static String getUserTypeCode() {
        return getStringValue("user_type_code");
    }

    public static String getZhuJianFlowId() {
        return getStringValue("zhuJianFlowId");
    }

    public static String getZhujianOrHuanbao() {
        return getStringValue("zhujian_or_huanbao");
    }

    public static String getAppPathTemp() {
        return getStringValue("app_path_temp");
    }

    public static ClockInLocationInfo getClockInInfo() {
        String clockInJson = getStringValue("clockin_info");
        if (TextUtils.isEmpty(clockInJson)) {
            // Returns an empty object rather than null, so callers can read its fields without a
            // null check.
            return new ClockInLocationInfo();
        }
        return new Gson().fromJson(clockInJson, ClockInLocationInfo.class);
    }

    public static void saveUser(User user) {
        setStringValue("user", new Gson().toJson(user));

    }

    public static void saveGridId(String orgId) {
        // Stored encoded; reading this key with getStringValue directly gives the encoded form,
        // not the grid id.
        setStringValue("gridid", AppUtils2.encode(orgId));
    }

    public static void savePassword(String userPassword) {
        setStringValue("password", AppUtils2.encode(userPassword));
    }

    public static String getDeptId() {
        return getStringValue("deptId");
    }

    public static void saveGridName(String orgName) {
        setStringValue("gridname", AppUtils2.encode(orgName));
    }

    public static void saveGridParent(String parentId) {
        setStringValue("grid_parent", AppUtils2.encode(parentId));
    }

    public static void saveClockInInfo(ClockInLocationInfo locationInfo) {
        setStringValue("clockin_info", new Gson().toJson(locationInfo));
    }
}
