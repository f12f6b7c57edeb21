/*
 * Reads and writes the signed-in user's session through the preference helpers inherited from
 * AppChannel. The User object is stored as Gson JSON. Many methods are aliases that return one of
 * a few stored values (user id, login name, dept id, user type, user_type_code,
 * zhujian_or_huanbao) under the names callers use, so changing one key changes every alias built
 * on it. refreshUnits and loadResponsible also find an open event details screen and start loading
 * its responsible units.
 */
package app.nav;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.ClockInLocationInfo;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.ui.service.ecological.event.DetailsActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_DetailsActivity;
import com.rk.android.library.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.request.ResponsibleUnitLoader;

import prefs.AppChannel;

/**
 * Typed accessors over stored preference keys. User id, id card, mobile, nickname and user name
 * are written with AppUtils2.desEncryptHex and read with desDecryptHex; grid fields and password
 * go through AppUtils2.encode/decode. Other keys are stored as given.
 */
public class UserSession extends AppChannel {
    /**
     * Same key as getMenuJson and setMenuJson.
     */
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

    /**
     * Gson returns null for a null or empty string, so with no stored user this returns null; the
     * User-based getters below check for that.
     */
    public static User getUser() {
        String userStr = getStringValue("user");
        return new Gson().fromJson(userStr, User.class);
    }

    public static String getUserId() {
        // Read by isLogin and by the many id aliases below, so all of them follow whatever
        // saveUserId last wrote.
        return AppUtils2.desDecryptHex(getStringValue("user_id"));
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
        return AppUtils2.desDecryptHex(getStringValue("idCard"));
    }

    /**
     * Same key as isLocalLogin.
     */
    public static boolean getLoginType() {
        return getBooleanValue("login_type");
    }

    public static String getMenuIndex() {
        return getStringValue("menu_index");
    }

    public static String getMobile() {
        return AppUtils2.desDecryptHex(getStringValue("mobile"));
    }

    public static String getNickname() {
        return AppUtils2.desDecryptHex(getStringValue("nickname"));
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

    /**
     * setToken writes this key, so getToken, getUserToken and getRegionCode all return this value.
     */
    public static String getUserName() {
        return AppUtils2.desDecryptHex(getStringValue("user_name"));
    }

    /**
     * Returns "" when no user or no userType is stored; getAccountType, getUserLevel,
     * getPlatformType, getServiceType and getDataHiddenFlag all return this.
     */
    public static String getUserType() {
        User user = getUser();
        return user == null || user.userType == null ? "" : user.userType;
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
        // With nothing stored, callers get a new empty ClockInLocationInfo rather than null.
        if (TextUtils.isEmpty(clockInJson)) {
            return new ClockInLocationInfo();
        }
        return new Gson().fromJson(clockInJson, ClockInLocationInfo.class);
    }

    /**
     * Gson writes a null user as the text "null", which reads back as null, so getUser then gives
     * null; setUser stores "" instead.
     */
    public static void saveUser(User user) {
        setStringValue("user", new Gson().toJson(user));

    }

    /**
     * setGridId delegates here, and getGridId decodes the stored value.
     */
    public static void saveGridId(String orgId) {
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

    // ---- members the callers use under the other names of this class ----

    public static void setUser(User user) {
        // Null clears the stored user, after which isLogin is false.
        setStringValue("user", user == null ? "" : new Gson().toJson(user));
    }

    public static void setPassword(String password) {
        savePassword(password);
    }

    public static void saveUserId(String userId) {
        // isLogin needs this value as well as a stored user.
        setStringValue("user_id", AppUtils2.desEncryptHex(userId));
    }

    /** The session token is the signed-in login name, kept under "user_name" at sign-in. */
    public static String getToken() {
        return getUserName();
    }

    /**
     * Writes the same "user_name" key that getUserName reads, so a token set here replaces the
     * stored user name.
     */
    public static void setToken(String token) {
        setStringValue("user_name", AppUtils2.desEncryptHex(token));
    }

    /** The menu tree of the signed-in user, stored as JSON under "control" at sign-in. */
    public static String getMenuJson() {
        return getStringValue("control");
    }

    public static void setMenuJson(String menuJson) {
        setStringValue("control", menuJson);
    }

    /**
     * A stored user with a non-empty loginNm wins, and "login_name" is read only otherwise.
     * Example: stored loginNm "a" and setLoginName("b") give "a".
     */
    public static String getLoginName() {
        User user = getUser();
        if (user != null && !TextUtils.isEmpty(user.loginNm)) {
            return user.loginNm;
        }
        return getStringValue("login_name");
    }

    public static void setLoginName(String loginName) {
        setStringValue("login_name", loginName);
    }

    public static void setGridId(String gridId) {
        saveGridId(gridId);
    }

    public static void setGridName(String gridName) {
        saveGridName(gridName);
    }

    public static void setGridParent(String gridParent) {
        saveGridParent(gridParent);
    }

    public static ClockInLocationInfo getClockInLocation() {
        return getClockInInfo();
    }

    public static void setClockInLocation(ClockInLocationInfo info) {
        saveClockInInfo(info);
    }

    public static void saveClockInLocation(ClockInLocationInfo info) {
        saveClockInInfo(info);
    }

    /**
     * Both are needed: a stored user with an empty id, or an id with no user, counts as signed
     * out.
     */
    public static boolean isLogin() {
        return getUser() != null && !TextUtils.isEmpty(getUserId());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean hasLoginInfo() {
        return isLogin();
    }

    /** True when signed in through the app's own login (LoginActivity sets "login_type"). */
    public static boolean isLocalLogin() {
        // Reads the same key as getLoginType.
        return getBooleanValue("login_type");
    }

    // The signed-in account (its login name) under the names the callers use.
    public static String getAccount() {
        return getLoginName();
    }

    public static String getAccountName() {
        return getLoginName();
    }

    public static String getUserAccount() {
        return getLoginName();
    }

    public static String getAirAccount() {
        return getLoginName();
    }

    public static String getZjInsAccount() {
        return getZhujianOrHuanbao();
    }

    // The user id under the names the callers use.
    public static String getAccountId() {
        return getUserId();
    }

    public static String getUserCode() {
        return getUserId();
    }

    public static String getUserNum() {
        return getUserId();
    }

    public static String getUserIdToken() {
        return getUserId();
    }

    public static String getMobileToken() {
        return getUserId();
    }

    public static String getWeiJianUserId() {
        return getUserId();
    }

    public static String getCurrentUser() {
        // Resolves to the decrypted id card through getUserKey.
        return getUserKey();
    }

    /**
     * Prefers name and falls back to userName when name is empty; returns "" when no user is
     * stored.
     */
    public static String getRealName() {
        User user = getUser();
        return user == null ? "" : (TextUtils.isEmpty(user.name) ? user.userName : user.name);
    }

    /** A module switch of the station and pollution views (see getZjServer). */
    public static String getUserTel() {
        return getZhujianOrHuanbao();
    }

    public static String getDepartmentId() {
        return getDeptId();
    }

    public static String getDepartmentName() {
        return getDeptName();
    }

    /**
     * Comes from the stored user's deptIdCard, not from the "deptId" key that getDeptId reads.
     */
    public static String getDeptCode() {
        User user = getUser();
        return user == null || user.deptIdCard == null ? "" : user.deptIdCard;
    }

    public static String getOrgId() {
        return getDeptId();
    }

    public static String getAccountType() {
        return getUserType();
    }

    /**
     * String.valueOf of the stored user's roleFlag; "" when no user is stored.
     */
    public static String getRoleId() {
        User user = getUser();
        return user == null ? "" : String.valueOf(user.roleFlag);
    }

    public static String getUserRole() {
        return getRoleId();
    }

    public static String getUserFlag() {
        User user = getUser();
        return user == null || user.flag == null ? "" : user.flag;
    }

    public static String getUserLevel() {
        return getUserType();
    }

    /**
     * Same "menu_index" key as getMenuIndex.
     */
    public static String getPermissions() {
        return getStringValue("menu_index");
    }

    /**
     * Returns the stored "select_zd" int.
     */
    public static int getSelectedIndex() {
        return getSelectZd();
    }

    public static String getZdType() {
        return getUserTypeCode();
    }

    // Values kept at sign-in or by the screens under other names. A switch between the back ends
    // of the environment module and those of construction (zhujian) reads "zhujian_or_huanbao",
    // which the service menu sets when it opens 智慧住建; a "1" switch reads the account type
    // ("1": illegal-construction staff); map, station and attention modes read the module's
    // user_type_code ("1" environment, "2" construction).
    public static String getSessionId() {
        // Goes through getUserNum to getUserId: the decrypted user id.
        return getUserNum();
    }

    public static String getUserToken() {
        return getToken();
    }

    /**
     * Returns the raw "zhujian_or_huanbao" value with no decoding, as do all the Zj, Air and
     * server names below that delegate to getZhujianOrHuanbao.
     */
    public static String getZjToken() {
        return getZhujianOrHuanbao();
    }

    public static String getUserKey() {
        return getIdCard();
    }

    /**
     * Resolves to the login name through getAccount, while getSecret below returns the decoded
     * password.
     */
    public static String getKey() {
        return getAccount();
    }

    public static String getSecret() {
        return getPassword();
    }

    public static String getServerAddress() {
        return getZhujianOrHuanbao();
    }

    public static String getAirServer() {
        return getZhujianOrHuanbao();
    }

    public static String getAirHost() {
        return getZhujianOrHuanbao();
    }

    public static String getAirBaseUrl() {
        return getZhujianOrHuanbao();
    }

    public static String getZjServer() {
        return getZhujianOrHuanbao();
    }

    public static String getZjAirServer() {
        return getZhujianOrHuanbao();
    }

    public static String getZjAirAddress() {
        return getZhujianOrHuanbao();
    }

    public static String getZjAirUrl() {
        return getZhujianOrHuanbao();
    }

    public static String getZjInsFlag() {
        return getZhujianOrHuanbao();
    }

    public static String getZjInsAddress() {
        return getZhujianOrHuanbao();
    }

    public static String getZjInsId() {
        return getZhujianOrHuanbao();
    }

    public static String getZjInsOrg() {
        return getZhujianOrHuanbao();
    }

    public static String getZjInsConfig() {
        return getZhujianOrHuanbao();
    }

    public static String getPlatformType() {
        return getUserType();
    }

    public static String getServiceType() {
        return getUserType();
    }

    public static String getAppMode() {
        return getUserTypeCode();
    }

    public static String getMapMode() {
        return getUserTypeCode();
    }

    public static String getDataHiddenFlag() {
        return getUserType();
    }

    public static String getDataHiddenTag() {
        return getZhujianOrHuanbao();
    }

    public static String getCauseTitleFlag() {
        return getZhujianOrHuanbao();
    }

    public static String getCategoryId() {
        return getDeptId();
    }

    public static String getGroupId() {
        return getZhujianOrHuanbao();
    }

    public static String getDispId() {
        return getZhuJianFlowId();
    }

    public static String getTaskId() {
        // getTaskId and getFallbackProgressKey read task_progress_id, while getDispId and
        // getProgressKey read zhuJianFlowId.
        return getTaskProgressId();
    }

    public static String getProgressKey() {
        return getZhuJianFlowId();
    }

    public static String getFallbackProgressKey() {
        return getTaskProgressId();
    }

    public static String getAreaCode() {
        return getDeptId();
    }

    /**
     * getRegionId gives the login name, while getRegionCode gives the token (the decrypted
     * "user_name"); the two differ whenever those stored values differ.
     */
    public static String getRegionId() {
        return getAccount();
    }

    public static String getRegionCode() {
        return getToken();
    }

    public static String getGridCode() {
        return getGridId();
    }

    /**
     * This and the three inspection and report parameters below all return the decrypted user id.
     */
    public static String getGridQueryParam() {
        return getUserId();
    }

    public static String getInspectionListParam() {
        return getUserId();
    }

    public static String getReportAddressParam() {
        return getUserId();
    }

    public static String getReportAddressKey() {
        return getUserId();
    }

    public static String getProjectName() {
        return getZhujianOrHuanbao();
    }

    /** Sent as loginDeptId by the project statistics. */
    public static String getYear() {
        return getDeptId();
    }

    /** The directory for this user's temporary files. */
    public static String getUserDir() {
        // Built from the current user id, so the path changes after another user signs in.
        return AppUtils2.getStoragePath("/rk_air_dongchangfu/" + getUserId());
    }

    /**
     * Only composes the path; the directory may not exist yet.
     */
    public static String getCachePath(android.content.Context context, String userId) {
        return context.getCacheDir().getPath() + "/" + userId;
    }

    // The responsible units of the user's unit for the dispatch pickers of the event details
    // (construction, then environment), handed to the open details screen as 100300.
    public static void refreshUnits() {
        // Does nothing when no construction details screen is open; otherwise the loader gets that
        // screen, its handler and the stored dept id.
        ZJ_DetailsActivity details = openActivity(ZJ_DetailsActivity.class);
        if (details != null) new ResponsibleUnitLoader(details, details.handler).loadUnits(getDeptId());
    }

    public static void loadResponsible() {
        // Same as refreshUnits, for the environment details screen.
        DetailsActivity details = openActivity(DetailsActivity.class);
        if (details != null) new ResponsibleUnitLoader(details, details.handler).loadUnits(getDeptId());
    }

    /** The newest open activity of this class, or null. */
    private static <T> T openActivity(Class<T> type) {
        // Without an application instance the list is empty, so the result is null.
        List<Activity> open = BaseApplication.instance == null ? new ArrayList<Activity>() : BaseApplication.instance.activities;
        // Scanning from the end returns the most recently added match when several are open.
        for (int i = open.size() - 1; i >= 0; i--) {
            if (type.isInstance(open.get(i))) return type.cast(open.get(i));
        }
        return null;
    }
}
