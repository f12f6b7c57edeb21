/*
 * Holds the fixed strings and numbers the OA module needs to reach the office server. These are
 * command names, aslp addresses, request parameter values, intent extra keys, menu labels and URL
 * fragments. The URL fragments end in an open query parameter for the caller to fill. Two base
 * URLs are built from ServerSettings when the class is first loaded.
 */
package com.rk.android.module_oa.constant;

import com.rk.android.dongchangfu.http.ServerSettings;
import app.util4.AppConstants;

/**
 * 常量
 */

public class OAConstant extends AppConstants {

    public static final int TITLE_LIMIT = 100;

    public static final String TOKEN_TYPE_MOBILE = "mobile";
    public static final String TOKEN_TYPE_TABLET = "tablet";
    /**
     * The refresh token type is "mobileweb", the same value sent as deviceType in OA_REFRESH_SID.
     */
    public static final String TOKEN_TYPE_REFRESH = "mobileweb";

    /**
     * Evaluates to 5400 (3600 + 1800), declared long so it compares with long timestamps without a
     * cast.
     */
    public static final long REFRESH_SPACE = 60 * 60 * 1 + 60 * 30;

    /**
     * PARAM_LANG, PARAM_IP and PARAM_NET hold the same values written literally into the
     * OA_REFRESH_SID query, so changing one here does not change that URL.
     */
    public static final String PARAM_LANG = "cn";
    public static final String PARAM_IP = "127.0.0.1";
    public static final String PARAM_NET = "2";
    public static final String PARAM_CMD = "API_CALL_ASLP";
    public static final String PARAM_APP_ID = "com.actionsoft.apps.processcenter.android";
    public static final String PARAM_CONTACT_APP_ID = "com.actionsoft.apps.entaddress";
    public static final String PARAM_ASLP = "aslp://com.actionsoft.apps.workbench/";
    public static final String PARAM_CONTACT_MINE = "aslp://com.actionsoft.apps.entaddress/queryMyCompanysAndDepartment";
    /**
     * The three contact addresses below repeat this prefix in full instead of concatenating it, so
     * editing the prefix does not update them.
     */
    public static final String PARAM_CONTACT_ASLP = "aslp://com.actionsoft.apps.entaddress/";
    public static final String PARAM_CONTACT_QUERY = "aslp://com.actionsoft.apps.entaddress/querySubDepartmentAndContacts";
    public static final String PARAM_CONTACT_SEARCH = "aslp://com.actionsoft.apps.entaddress/searchDepartmentsAndContacts";
    public static final String PARAM_CONTACT_COMMON = "aslp://com.actionsoft.apps.entaddress/queryHistoryRecords";

    /**
     * Some task commands are bare command names, while DB, YB, YY and DY are full aslp addresses
     * under the PARAM_ASLP prefix.
     */
    public static final String CMD_TASK_TYPE = "com.actionsoft.apps.rockontrol.wait.process_create";
    public static final String CMD_TASK_CK = "CLIENT_BPM_FORM_MAIN_PAGE_OPEN";
    public static final String CMD_TASK_DB = "aslp://com.actionsoft.apps.workbench/TodoTask";
    public static final String CMD_TASK_YB = "aslp://com.actionsoft.apps.workbench/HistoryTaskASLP";
    public static final String CMD_TASK_YY = "aslp://com.actionsoft.apps.workbench/NoticeTaskASLP";
    public static final String CMD_TASK_DY = "aslp://com.actionsoft.apps.workbench/UnreadNoticeTaskASLP";
    public static final String CMD_TASK_CY = "com.actionsoft.apps.rockontrol.circulate.h5_readpage";
    public static final String CMD_TASK_CREATE = "com.actionsoft.apps.rockontrol.waitpage.h5_create";

    public static final String INTENT_TOKEN_TYPE = "token_type";
    public static final String INTENT_ENTITY = "entity";
    public static final String INTENT_BROWSER_URL = "browser_url";
    public static final String INTENT_BROWSER_TITLE = "browser_title";

    /**
     * Static final, so ServerSettings is read once at class load; a later change to the "base.oa"
     * setting is not seen here.
     */
    public static final String OA_MAIN_URL = ServerSettings.get("base.oa") + "r/w";

    /**
     * The string ends with "uid=", so the caller must append the user id as the last parameter.
     */
    public static final String OA_REFRESH_SID = ServerSettings.get("base.main") + "gov_springBoot/gov_user/getSid?lang=cn&deviceType=mobileweb&userIp=127.0.0.1&net=2&uid=";

    /**
     * A relative path with no host; it must be joined to a server base before use.
     */
    public static final String ZHBG_APP = "apps/com.actionsoft.apps.network.android/mobile/android/com.actionsoft.apps.network.android.apk";

    /**
     * 政务办公
     */
    public static final String ZHBG_MENU_1 = "我的中心";
    public static final String ZHBG_MENU_2 = "工作安排";
    public static final String ZHBG_MENU_3 = "工作汇报";
    public static final String ZHBG_MENU_4 = "工作督办";
    public static final String ZHBG_MENU_5 = "通知下发";
    public static final String ZHBG_MENU_6 = "会议通知";
    public static final String ZHBG_MENU_7 = "区委来文批阅";
    public static final String ZHBG_MENU_8 = "区政府来文批阅";
    public static final String ZHBG_MENU_9 = "文稿审核";
    public static final String ZHBG_MENU_10 = "公文会签";
    public static final String ZHBG_MENU_11 = "加班安排";
    public static final String ZHBG_MENU_12 = "同级传文";
    public static final String ZHBG_MENU_13 = "知识分享";
    public static final String ZHBG_MENU_14 = "工作交流";
    public static final String ZHBG_MENU_15 = "日程管理";
    public static final String ZHBG_MENU_16 = "传阅任务";

    /**
     * Each ZHBG_* URL built on this appends one or two comma-separated process ids and then
     * "&sid=". For example, ZHBG_GWHQ becomes ".../h5_home&processDefId=obj_…&sid=", and the
     * caller adds the session id at the end.
     */
    public static final String ZHBG_URL = "r/w?cmd=com.actionsoft.apps.rockontrol.waitpage.h5_home&processDefId=";
    /**
     * Unlike the others, this fragment has no sid parameter left open.
     */
    public static final String ZHBG_URL_CYWJ = "r/w?cmd=com.actionsoft.apps.rockontrol.waitpage.h5_read";
    /**
     * Uses the same h5_home command as ZHBG_URL but with no processDefId, ending directly in
     * "sid=".
     */
    public static final String ZHBG_WDZX = "r/w?cmd=com.actionsoft.apps.rockontrol.waitpage.h5_home&sid=";
    public static final String ZHBG_GWHQ = ZHBG_URL + "obj_77922b440a4a469d92057eb4138d1b56&sid=";
    public static final String ZHBG_GZAP = ZHBG_URL + "obj_ebbbfea14281484b8c8b7c9fb691ca25,obj_ddea5c773bd4496d93add00dd19009c7&sid=";
    public static final String ZHBG_HYTZ = ZHBG_URL + "obj_46087fff4eed4c559ee4cc07b9d4157c,obj_f7af7da1461548a0a4ea888d3bd607b0&sid=";
    public static final String ZHBG_GZHB = ZHBG_URL + "obj_71651d3ff6f24d4994d4114ef24a9532&sid=";
    public static final String ZHBG_GZDB = ZHBG_URL + "obj_070f740e8b26479eb70cd41dcfde9988,obj_42ff0946c8d047c2b5faf6a54ff3d6d5&sid=";
    public static final String ZHBG_QZF = ZHBG_URL + "obj_7c176581464d4a429446a2533fa72b94&sid=";
    public static final String ZHBG_JBAP = ZHBG_URL + "obj_1dae5ac02ce24881b98a301e9b2c4d19,obj_60540559d2584b3d8ca5e0ef66a4b6cd&sid=";
    public static final String ZHBG_WJSH = ZHBG_URL + "obj_97fdfa16429f48309e66aee6ad0b5907&sid=";
    public static final String ZHBG_TZXF = ZHBG_URL + "obj_39d8caeefabc424c9d10f57d742fe42f,obj_5a6284f51f2e476787c9b84dd25e0b6a&sid=";
    public static final String ZHBG_TJCW = ZHBG_URL + "obj_a52c052df729409d97b2025bbb81d215,obj_5cb3c6e813c447fb9cdd24b84a0d6495&sid=";
    public static final String ZHBG_QW = ZHBG_URL + "obj_9ec71632738f41a3935cf004ee61134f&sid=";
    public static final String ZHBG_ZSFS = ZHBG_URL + "obj_d3d7b30e85f2434b996a7ec784724624&sid=";

    /**
     * A bare command name like CMD_TASK_TYPE, not an aslp address.
     */
    public static final String ZHBG_TASKCOUNT = "com.actionsoft.apps.rockontrol.waitpage_getTaskCountNew";

}
