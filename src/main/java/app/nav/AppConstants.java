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

}
