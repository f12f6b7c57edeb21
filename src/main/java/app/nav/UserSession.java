package app.nav;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.ClockInLocationInfo;
import com.rk.android.dongchangfu.entity.User;

import prefs.AppChannel;

/**
 * Typed accessors over stored preference keys. User id, id card, mobile, nickname and user name
 * are written with AppUtils2.desEncryptHex and read with desDecryptHex; grid fields and password
 * go through AppUtils2.encode/decode. Other keys are stored as given.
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

    public static String getUserName() {
        return AppUtils2.desDecryptHex(getStringValue("user_name"));
    }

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

    // ---- members the callers use under the other names of this class ----

    public static void setUser(User user) {
        setStringValue("user", user == null ? "" : new Gson().toJson(user));
    }

    public static void setPassword(String password) {
        savePassword(password);
    }

    public static void saveUserId(String userId) {
        setStringValue("user_id", AppUtils2.desEncryptHex(userId));
    }

    /** The session token is the signed-in login name, kept under "user_name" at sign-in. */
    public static String getToken() {
        return getUserName();
    }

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
        return getStringValue("zj_ins_account");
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
        return getUserName();
    }

    public static String getRealName() {
        User user = getUser();
        return user == null ? "" : (TextUtils.isEmpty(user.name) ? user.userName : user.name);
    }

    public static String getUserTel() {
        return getMobile();
    }

    public static String getDepartmentId() {
        return getDeptId();
    }

    public static String getDepartmentName() {
        return getDeptName();
    }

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
        return getStringValue("user_level");
    }

    public static String getPermissions() {
        return getStringValue("menu_index");
    }

    public static int getSelectedIndex() {
        return getSelectZd();
    }

    public static String getZdType() {
        return getStringValue("zd_type");
    }

    // Session values of the other back ends; empty until their sign-in stores them.
    public static String getSessionId() {
        return getStringValue("session_id");
    }

    public static String getUserToken() {
        return getToken();
    }

    public static String getZjToken() {
        return getStringValue("zj_token");
    }

    public static String getUserKey() {
        return getStringValue("user_key");
    }

    public static String getKey() {
        return getStringValue("key");
    }

    public static String getSecret() {
        return getStringValue("secret");
    }

    public static String getServerAddress() {
        return getStringValue("server_address");
    }

    public static String getAirServer() {
        return getStringValue("air_server");
    }

    public static String getAirHost() {
        return getStringValue("air_host");
    }

    public static String getAirBaseUrl() {
        return getStringValue("air_base_url");
    }

    public static String getZjServer() {
        return getStringValue("zj_server");
    }

    public static String getZjAirServer() {
        return getStringValue("zj_air_server");
    }

    public static String getZjAirAddress() {
        return getStringValue("zj_air_address");
    }

    public static String getZjAirUrl() {
        return getStringValue("zj_air_url");
    }

    public static String getZjInsFlag() {
        return getStringValue("zj_ins_flag");
    }

    public static String getZjInsAddress() {
        return getStringValue("zj_ins_address");
    }

    public static String getZjInsId() {
        return getStringValue("zj_ins_id");
    }

    public static String getZjInsOrg() {
        return getStringValue("zj_ins_org");
    }

    public static String getZjInsConfig() {
        return getStringValue("zj_ins_config");
    }

    public static String getPlatformType() {
        return getStringValue("platform_type");
    }

    public static String getServiceType() {
        return getStringValue("service_type");
    }

    public static String getAppMode() {
        return getStringValue("app_mode");
    }

    public static String getMapMode() {
        return getStringValue("map_mode");
    }

    public static String getDataHiddenFlag() {
        return getStringValue("data_hidden_flag");
    }

    public static String getDataHiddenTag() {
        return getStringValue("data_hidden_tag");
    }

    public static String getCauseTitleFlag() {
        return getStringValue("cause_title_flag");
    }

    public static String getCategoryId() {
        return getStringValue("category_id");
    }

    public static String getGroupId() {
        return getStringValue("group_id");
    }

    public static String getDispId() {
        return getStringValue("disp_id");
    }

    public static String getTaskId() {
        return getStringValue("task_id");
    }

    public static String getProgressKey() {
        return getTaskProgressId();
    }

    public static String getFallbackProgressKey() {
        return getZhuJianFlowId();
    }

    public static String getAreaCode() {
        return getStringValue("area_code");
    }

    public static String getRegionId() {
        return getStringValue("region_id");
    }

    public static String getRegionCode() {
        return getStringValue("region_code");
    }

    public static String getGridCode() {
        return getGridId();
    }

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
        return getStringValue("project_name");
    }

    public static String getYear() {
        return String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
    }

    /** The directory for this user's temporary files. */
    public static String getUserDir() {
        return AppUtils2.getStoragePath("/rk_air_dongchangfu/" + getUserId());
    }

    public static String getCachePath(android.content.Context context, String userId) {
        return context.getCacheDir().getPath() + "/" + userId;
    }

    // Called where the detail screens reload their unit and responsible-person lists; the
    // session keeps nothing for them, so there is nothing to refresh here.
    public static void refreshUnits() {
    }

    public static void loadResponsible() {
    }
}
