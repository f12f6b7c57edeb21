package app.nav;

import com.rk.android.dongchangfu.entity.yyyd.Ent;

import app.config.ConfigLoader;
import app.json.CommonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared app-wide values. Everything below the URLs is mutable static state that any caller can
 * change.
 */
public class AppConstants extends app.util4.AppConstants {
    /**
     * These URLs are built once, at class load, from decoded config values. Later config changes
     * are not picked up.
     */
    public static final String deptMonitorUrl = CommonHelper.newBuilderSingle("http://")
            .append(AppUtils2.decode(ConfigLoader.getConfig("other_ip")))
            .append("monitor/monitor0040.action?deptIdValue=3").toString();
    public static final String monitorDetailUrl = CommonHelper.newBuilderSingle("http://")
            .append(AppUtils2.decode(ConfigLoader.getConfig("other_ip")))
            .append("monitor/monitor0160.action?code=").toString();
    public static final String noticeUrl = CommonHelper.newBuilderSingle("http://")
            .append(AppUtils2.decode(ConfigLoader.getConfig("check_update_ip"))).append(":")
            .append(AppUtils2.decode(ConfigLoader.getConfig("news_port")))
            .append("/pm25admin/sys/sysNotice/ueditor.sv?sign=LifMessage&id=").toString();
    public static String selectedIds = "";
    public static String selectedNames = "";
    public static String codeOne = "1";
    public static String codeTwo = "2";
    public static String codeZero = "0";
    public static String levelOne = "1";
    public static String levelTwo = "2";
    public static boolean isLoaded = false;
    /**
     * One process-wide list shared by all callers. isLoaded is a separate flag and is not set
     * here.
     */
    public static List<Ent> entList = new ArrayList<>();

    // ---- values the callers read here ----

    /** Web pages of the monitoring server (same host as the URLs above). */
    public static final String url = CommonHelper.newBuilderSingle("http://")
            .append(AppUtils2.decode(ConfigLoader.getConfig("other_ip")))
            .append("monitor/redian.action").toString();
    public static final String RI_LI_URL = CommonHelper.newBuilderSingle("http://")
            .append(AppUtils2.decode(ConfigLoader.getConfig("other_ip")))
            .append("monitor/rili.action?code=").toString();
    public static final String DIS_LIFE_URL = CommonHelper.newBuilderSingle("http://")
            .append(AppUtils2.decode(ConfigLoader.getConfig("check_update_ip"))).append(":")
            .append(AppUtils2.decode(ConfigLoader.getConfig("news_port")))
            .append("/pm25admin/sys/sysNotice/ueditor.sv?sign=LifeDiscovery&id=").toString();
    /** The home page that the browser's "home" link opens (message 100018: url, title). */
    public static final String HOME_EVENT_OBJ = CommonHelper.newBuilderSingle("http://")
            .append(AppUtils2.decode(ConfigLoader.getConfig("other_ip")))
            .append("waitpage.h5_home").toString();
    public static final String HOME_EVENT_EXTRA = "首页";

    // "key_entity_1" of the event details: "1" opens them for handling, "2" for viewing.
    public static String entityType = "1";
    public static String taskExtra = "1";
    public static String ENTITY_FLAG = "1";
    public static String taskDetailsExtra = "2";
    public static String detailsType = "1";
    public static String detailsEntityExtra = "1";
    public static String TASK_TODO = "1";
    public static String TASK_DONE = "2";
    public static String Gysj = "2";
    public static String detailType = "2";
    public static String taskEntryType = "2";
    public static String REPORT_HISTORY_TASK_TYPE = "2";

    // The "today" value that TaskHandleCallback sends: reportShopType (zjShopType on the construction
    // server) when the list was opened for today's events (the hub's DATA_TYPE_TODAY), else eventType (all events).
    public static String eventType = "";
    public static String reportShopType = "1";
    public static String zjShopType = "1";

    // The "today" filter of the list requests: "1" today only, "" everything.
    public static String today = "1";
    public static String queryParam = "1";
    public static String XUN_JIAN_PARAM = "";
    public static String eventTypeReport = "1";
    public static String eventTypeWeiJian = "1";
    public static String TYPE_TODAY = "1";
    public static String TYPE_ALL = "";
    public static String DATA_TYPE_TODAY = "1";
    public static String DATA_TYPE_ALL = "";

    /** Whether the event details show the urge button. */
    public static boolean urgeEnabled = true;

    /** The last enterprise search result, shared by the search and map screens. */
    public static List<Ent> searchResultList = new ArrayList<>();
    public static List<Ent> searchEntList = searchResultList;
}
