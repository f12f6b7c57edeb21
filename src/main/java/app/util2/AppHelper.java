/*
 * Static helpers shared by the app's screens. They read the signed-in user's menu tree to decide
 * which features and tabs a user gets, and they save or clear login state, stopping background
 * work on sign-in and sign-out. They also turn station readings into chart lines and map levels 1
 * to 6 onto colors and icons, and they open media, dialogs and screens. The menu checks parse
 * UserSession.getMenuJson() again on every call, so they reflect whatever the session holds at
 * that moment. Push messages pass through handlePushMessage into startActivityWithIntent, and the
 * short wrappers at the end forward to the longer helpers under the names other screens call.
 */
package app.util2;

import com.rk.android.dongchangfu.http.ServerSettings;
import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import app.device.AlarmScheduler;
import app.json.CommonHelper;
import app.nav.AppConstants;
import app.nav.AppUtils2;
import app.nav.ConfirmCallback;
import app.nav.NetworkLocationListener;
import app.nav.OnDialogItemClickListener;
import app.nav.SyncUserCallback;
import app.nav.UserSession;
import app.util.SpUtils;
import app.util4.ToastUtils2;
import app.verify.ServerConfig;
import adapter2.ReportMediaAdapter;
import logout.LogoutCleaner;
import notification.NotificationHelper;
import prefs.AppChannel;
import util.MiscUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.dongchangfu.RKApplication;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.PushMsg;
import com.rk.android.dongchangfu.entity.PushOaTask;
import com.rk.android.dongchangfu.entity.PushTask;
import com.rk.android.dongchangfu.entity.SdzwwUser;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.UserMenu;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.entity.ecological.StationData;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.keep_alive.service.LocationService;
import com.rk.android.dongchangfu.keep_alive.service.TimingService;
import com.rk.android.dongchangfu.service.SubmitStateService;
import com.rk.android.dongchangfu.ui.dialog.NoticeDialog;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.hkvideo.R;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_oa.entity.OATaskEntity;
import com.rk.android.module_oa.ui.GovBrowserActivity;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Every member is static. State shared across calls lives only in the four public static fields
 * below, which any caller can read or replace.
 */
public final class AppHelper {

    public static MediaPlayer mediaPlayer;
    public static boolean isPlaying;
    /**
     * Shared wake lock. releaseWakeLock and stopServices both release it and then set it to null,
     * so a second release attempt finds null and does nothing.
     */
    public static PowerManager.WakeLock wakeLock;
    /**
     * A static reference keeps this dialog, and the Context it was built with, reachable until the
     * field is reassigned. The annotation only silences lint's static-context-leak warning.
     */
    @SuppressLint("StaticFieldLeak")
    public static NoticeDialog noticeDialog;

    /**
     * 动态获取代理
     */
    public static Proxy getProxy(Context context) {
        // Stays null unless a non-direct proxy is found. A null result means "connect directly",
        // both when the network is down and when any step fails.
        Proxy proxy = null;
        try {
            final int sdkInt = Build.VERSION.SDK_INT;
            // The proxy is chosen for this fixed URI, so the answer is whatever the default
            // ProxySelector returns for that host.
            URI uri = new URI("http://restapi.amap.com");
            boolean networkAvailable = isNetworkOk(context);// 判断网络是否可用
            if (networkAvailable) {
                try {
                    ProxySelector def = ProxySelector.getDefault();
                    // Only the first proxy the selector offers is looked at. If it is DIRECT, or
                    // the list is null or empty, the method returns null.
                    List<Proxy> proxys = def.select(uri);
                    if (proxys != null && !proxys.isEmpty()) {
                        Proxy proxyGet = proxys.get(0);
                        if (proxyGet != null && proxyGet.type() != Proxy.Type.DIRECT) {
                            proxy = proxyGet;
                        }
                    }
                } catch (Throwable e) {
                    // A failure inside the selector is logged with these tags and swallowed, so
                    // the method still returns null instead of throwing.
                    StringCipher.logThrowable(e, "pu", "gpsc");
                }
            }
        } catch (Throwable e) {
            // This catches failures outside the selector block, such as building the URI or
            // checking the network.
            StringCipher.logThrowable(e, "pu", "gp");
        }
        return proxy;
    }


    /**
     * 打开自带播放器播放视频
     *
     * @param activity 上下文对象
     * @param path     视频的路径
     */
    public static void openVideo(Activity activity, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse(path), "video/*");
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils2.showShortToast("打开失败");
        }
    }

    /**
     * 打开自带播放器播放视频
     *
     * @param activity 上下文对象
     * @param path     视频的路径
     */
    public static void openVideoFile(Activity activity, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(path);
            Uri data;
            if (Build.VERSION.SDK_INT >= 24) {
                data = FileProvider.getUriForFile(activity,
                        "com.rk.android.dongchangfu.provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                data = Uri.fromFile(file);
            }
            intent.setDataAndType(data, "video/*");
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils2.showShortToast("打开失败");
        }
    }

    /**
     * 获取最后一次定位的信息->需要权限
     */
    public static Location getLastLocation(Context context) {
        // Returns a cached fix or null. It never waits for a fresh location, so callers must
        // handle null even when permission is granted.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the fine or the coarse permission is enough. The method returns null only when
        // both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        } else {
            // With GPS enabled, the last GPS fix is returned even if it is null or old; the
            // network provider is not consulted in that case.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } else {
                // This asks for one fresh network fix, delivered to NetworkLocationListener. The
                // value returned on the next line is still the older cached one. With a null
                // Looper the update goes to the calling thread's Looper, so the caller's thread
                // must have one.
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new NetworkLocationListener(), null);
                return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
    }

    /**
     * True when some top-level menu with getBh() "2" has a child whose getBh() is also "2". It
     * returns false when no menu JSON is stored. A malformed JSON string, or a matching parent
     * whose getList() is null, throws out of this method, because nothing here catches.
     */
    public static boolean hasNestedMenu22() {
        List<Menu> menus = getMenus();
        if (menus == null || menus.size() <= 0) return false;
        for (Menu menu : menus) {
            if ("2".equals(menu.getBh())) {
                List<Menu> subMenus = menu.getList();
                for (Menu m : subMenus) {
                    if ("2".equals(m.getBh())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same walk as hasNestedMenu22, but it looks for a child with getBh() "4" under a parent with
     * getBh() "2".
     */
    public static boolean hasNestedMenu24() {
        List<Menu> menus = getMenus();
        if (menus == null || menus.size() <= 0) return false;
        for (Menu menu : menus) {
            if ("2".equals(menu.getBh())) {
                List<Menu> subMenus = menu.getList();
                for (Menu m : subMenus) {
                    if ("4".equals(m.getBh())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same walk as hasNestedMenu22, but it looks for a child with getBh() "1" under a parent with
     * getBh() "4".
     */
    public static boolean hasNestedMenu41() {
        List<Menu> menus = getMenus();
        if (menus == null || menus.size() <= 0) return false;
        for (Menu menu : menus) {
            if ("4".equals(menu.getBh())) {
                List<Menu> subMenus = menu.getList();
                for (Menu m : subMenus) {
                    if ("1".equals(m.getBh())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 缩放并淡入显示控件
     */
    public static void showScaleInAnimation(View view, int duration) {
        // The view first stays invisible for one duration, then grows from half size to full size
        // while fading in over a second duration. For example, duration 300 gives 300 ms hidden
        // plus 300 ms of animation.
        if (view == null) return;
        try {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
            scaleX.setDuration(duration);
            scaleX.setInterpolator(new DecelerateInterpolator());
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);
            scaleY.setDuration(duration);
            scaleY.setInterpolator(new DecelerateInterpolator());
            // 先保持透明
            ObjectAnimator hide = ObjectAnimator.ofFloat(view, "alpha", 0f, 0f);
            hide.setDuration(duration);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            fadeIn.setDuration(duration);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            // Both play(fadeIn) calls refer to the same node, so scaleX, scaleY and fadeIn start
            // together. The before() link makes all three wait until hide has finished.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(fadeIn).with(scaleX);
            animatorSet.play(fadeIn).with(scaleY);
            animatorSet.play(hide).before(fadeIn);
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A logged-in session counts as complete only with both a token and a password. A session that
     * is not logged in counts as complete when a mobile number is stored.
     */
    public static boolean isLoginInfoComplete() {
        boolean isLogin = UserSession.isLoggedIn();
        if (isLogin) {
            return !TextUtils.isEmpty(UserSession.getToken())
                    && !TextUtils.isEmpty(UserSession.getPassword());
        }
        return !TextUtils.isEmpty(UserSession.getMobile());
    }

    /**
     * 是否可以变更通讯录
     */
    public static boolean canEditContacts() {
        // Starts false, so any failure falls through to "cannot edit": missing or malformed menu
        // JSON, a null getBh() or name, or a null child list are all swallowed by the catch below.
        boolean canEdit = false;
        try {
            List<Menu> allMenus = Arrays.asList(new Gson().fromJson(
                    UserSession.getMenuJson(), Menu[].class));
            List<Menu> subMenus = new ArrayList<>();
            // Each top-level entry with getBh() "3" clears and refills subMenus. If several
            // entries match, the last one wins.
            for (int i = 0; i < allMenus.size(); i++) {
                if (allMenus.get(i).getBh().equals("3")) {
                    subMenus.clear();
                    subMenus.addAll(allMenus.get(i).getList());
                }
            }
            List<String> menuIds = new ArrayList<>();
            // The same last-match rule applies to children named "通讯录". Their getListElements()
            // array becomes the list of permission ids.
            for (int i = 0; i < subMenus.size(); i++) {
                if (subMenus.get(i).getName().equals("通讯录")) {
                    menuIds.clear();
                    menuIds.addAll(Arrays.asList(subMenus.get(i)
                            .getListElements()));
                }
            }
            // All three ids must be present. For example, ["add","edit"] yields false, and
            // ["del","add","edit"] yields true whatever the order.
            if (menuIds.contains("add") &&
                    menuIds.contains("edit") &&
                    menuIds.contains("del")) {
                canEdit = true;
            }
        } catch (Exception ignored) {
        }
        return canEdit;
    }

    /**
     * Does nothing when no lock is held. If release() throws, the exception is swallowed and the
     * field keeps its old value, because the null assignment on the next line is skipped.
     */
    public static void releaseWakeLock() {
        try {
            if (wakeLock == null) {
                return;
            }
            wakeLock.release();
            wakeLock = null;
        } catch (Exception ignored) {
        }
    }

    public static void raiseThreadPriority() {
        try {
            // Applies to the calling thread only. Android priorities run from -20 (highest) to 19,
            // so -16 puts the thread well above the default of 0. A refusal by the system is
            // ignored.
            android.os.Process.setThreadPriority(-16);
        } catch (Exception ignored) {
        }
    }


    /**
     * Levels 1 to 6 each pick their own zd_ color. Any other value falls back to the same color as
     * level 1. A null context returns white without touching resources.
     */
    public static int getColorByLevel(Context context, int value) {
        if (context == null) return Color.WHITE;
        if (value == 1) {
            return context.getResources().getColor(R.color.zd_you);
        } else if (value == 2) {
            return context.getResources().getColor(R.color.zd_liang);
        } else if (value == 3) {
            return context.getResources().getColor(R.color.zd_qing);
        } else if (value == 4) {
            return context.getResources().getColor(R.color.zd_zhong);
        } else if (value == 5) {
            return context.getResources().getColor(R.color.zd_zong);
        } else if (value == 6) {
            return context.getResources().getColor(R.color.zd_yan);
        } else {
            return context.getResources().getColor(R.color.zd_you);
        }
    }

    /**
     * Collects every signal with code "a01001" from every station, in list order, and turns those
     * values into one line labelled "温度".
     */
    public static LineDataSet temperatureDataSet(List<StationData> stationDataList) {

        List<Float> wdList = new ArrayList<>();
        // Stations without the code add nothing. A station listing the code twice adds two points,
        // so the point count can differ from the station count.
        for (int i = 0; i < stationDataList.size(); i++) {
            for (int j = 0; j < stationDataList.get(i).getSignalList().size(); j++) {
                if ("a01001".equals(stationDataList.get(i).getSignalList().get(j).getCode())) {
                    float wd = stationDataList.get(i).getSignalList().get(j).getFloatValue();
                    wdList.add(wd);
                }
            }
        }

        ArrayList<Entry> list = new ArrayList<>();

        // Each value is paired with its running index in the collected list, not with its
        // station's index. For example, stations A (12.5), B (no reading) and C (13.0) give the
        // pairs (12.5, 0) and (13.0, 1).
        for (int i = 0; i < wdList.size(); i++) {
            float val = Float.valueOf(String.valueOf(wdList.get(i)));
            Entry entry = new Entry(val, i);
            list.add(entry);
        }

        // The style is the same in every data-set helper: a 1.5 line width, dots of radius 4, and
        // no value labels. Only the label, the signal code and the color differ.
        LineDataSet set1 = new LineDataSet(list, "温度");
        // 颜色和宽度
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        // 折线颜色
        set1.setColor(Color.parseColor("#424347"));
        // 点的填充色
        set1.setCircleColor(Color.parseColor("#424347"));

        return set1;

    }

    /**
     * Same steps as temperatureDataSet, for the signals with code "a21026", drawn as the line
     * "SO₂".
     */
    public static LineDataSet so2DataSet(List<StationData> stationDataList) {

        List<Float> wdList = new ArrayList<>();
        for (int i = 0; i < stationDataList.size(); i++) {
            for (int j = 0; j < stationDataList.get(i).getSignalList().size(); j++) {
                if ("a21026".equals(stationDataList.get(i).getSignalList().get(j).getCode())) {
                    float wd = stationDataList.get(i).getSignalList().get(j).getFloatValue();
                    wdList.add(wd);
                }
            }
        }

        ArrayList<Entry> list = new ArrayList<>();

        for (int i = 0; i < wdList.size(); i++) {
            float val = Float.valueOf(String.valueOf(wdList.get(i)));
            Entry entry = new Entry(val, i);
            list.add(entry);
        }

        LineDataSet set1 = new LineDataSet(list, "SO₂");
        // 颜色和宽度
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        // 折线颜色
        set1.setColor(Color.parseColor("#F05C7E"));
        // 点的填充色
        set1.setCircleColor(Color.parseColor("#F05C7E"));

        return set1;

    }

    /**
     * Same steps as temperatureDataSet, for the signals with code "a21004", drawn as the line
     * "NO₂".
     */
    public static LineDataSet no2DataSet(List<StationData> stationDataList) {

        List<Float> wdList = new ArrayList<>();
        for (int i = 0; i < stationDataList.size(); i++) {
            for (int j = 0; j < stationDataList.get(i).getSignalList().size(); j++) {
                if ("a21004".equals(stationDataList.get(i).getSignalList().get(j).getCode())) {
                    float wd = stationDataList.get(i).getSignalList().get(j).getFloatValue();
                    wdList.add(wd);
                }
            }
        }

        ArrayList<Entry> list = new ArrayList<>();

        for (int i = 0; i < wdList.size(); i++) {
            float val = Float.valueOf(String.valueOf(wdList.get(i)));
            Entry entry = new Entry(val, i);
            list.add(entry);
        }

        LineDataSet set1 = new LineDataSet(list, "NO₂");
        // 颜色和宽度
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        // 折线颜色
        set1.setColor(Color.parseColor("#7F85E7"));
        // 点的填充色
        set1.setCircleColor(Color.parseColor("#7F85E7"));

        return set1;

    }

    /**
     * Same steps as temperatureDataSet, for the signals with code "a34004", drawn as the line
     * "PM2.5".
     */
    public static LineDataSet pm25DataSet(List<StationData> stationDataList) {

        List<Float> wdList = new ArrayList<>();
        for (int i = 0; i < stationDataList.size(); i++) {
            for (int j = 0; j < stationDataList.get(i).getSignalList().size(); j++) {
                if ("a34004".equals(stationDataList.get(i).getSignalList().get(j).getCode())) {
                    float wd = stationDataList.get(i).getSignalList().get(j).getFloatValue();
                    wdList.add(wd);
                }
            }
        }

        ArrayList<Entry> list = new ArrayList<>();

        for (int i = 0; i < wdList.size(); i++) {
            float val = Float.valueOf(String.valueOf(wdList.get(i)));
            Entry entry = new Entry(val, i);
            list.add(entry);
        }

        LineDataSet set1 = new LineDataSet(list, "PM2.5");
        // 颜色和宽度
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        // 折线颜色
        set1.setColor(Color.parseColor("#d14a61"));
        // 点的填充色
        set1.setCircleColor(Color.parseColor("#d14a61"));

        return set1;

    }

    /**
     * Same steps as temperatureDataSet, for the signals with code "a01002", drawn as the line
     * "湿度".
     */
    public static LineDataSet humidityDataSet(List<StationData> stationDataList) {

        List<Float> sdList = new ArrayList<>();
        for (int i = 0; i < stationDataList.size(); i++) {
            for (int j = 0; j < stationDataList.get(i).getSignalList().size(); j++) {
                if ("a01002".equals(stationDataList.get(i).getSignalList().get(j).getCode())) {
                    float sd = stationDataList.get(i).getSignalList().get(j).getFloatValue();
                    sdList.add(sd);
                }
            }
        }


        ArrayList<Entry> list = new ArrayList<>();

        for (int i = 0; i < sdList.size(); i++) {
            float val = Float.valueOf(String.valueOf(sdList.get(i)));
            Entry entry = new Entry(val, i);
            list.add(entry);
        }

        LineDataSet set1 = new LineDataSet(list, "湿度");
        // 颜色和宽度
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        // 折线颜色
        set1.setColor(Color.parseColor("#702c76"));
        // 点的填充色
        set1.setCircleColor(Color.parseColor("#702c76"));

        return set1;

    }

    /**
     * Same steps as temperatureDataSet, for the signals with code "a34002", drawn as the line
     * "PM10".
     */
    public static LineDataSet pm10DataSet(List<StationData> stationDataList) {

        List<Float> wdList = new ArrayList<>();
        for (int i = 0; i < stationDataList.size(); i++) {
            for (int j = 0; j < stationDataList.get(i).getSignalList().size(); j++) {
                if ("a34002".equals(stationDataList.get(i).getSignalList().get(j).getCode())) {
                    float wd = stationDataList.get(i).getSignalList().get(j).getFloatValue();
                    wdList.add(wd);
                }
            }
        }

        ArrayList<Entry> list = new ArrayList<>();

        for (int i = 0; i < wdList.size(); i++) {
            float val = Float.valueOf(String.valueOf(wdList.get(i)));
            Entry entry = new Entry(val, i);
            list.add(entry);
        }

        LineDataSet set1 = new LineDataSet(list, "PM10");
        // 颜色和宽度
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        // 折线颜色
        set1.setColor(Color.parseColor("#7AB6EC"));
        // 点的填充色
        set1.setCircleColor(Color.parseColor("#7AB6EC"));

        return set1;

    }

    /**
     * Undoes the background work in a fixed order. Everything sits in a single try, so an
     * exception in one step skips all later steps. For example, if stopping a service throws, the
     * alarm stays scheduled.
     */
    public static void stopServices(Context context) {
        if (context == null) return;
        try {
            context.stopService(new Intent(context, TimingService.class));
            context.stopService(new Intent(context, LocationService.class));

            // Clears every notification posted through the helper's manager, not only those from
            // the two services.
            NotificationHelper.getInstance(context).notificationManager.cancelAll();

            // This inner try keeps a failing wake-lock release from skipping the float-window and
            // alarm steps that follow.
            try {
                if (wakeLock != null) {
                    wakeLock.release();
                    wakeLock = null;
                }
            } catch (Exception e) {
                //ignore it
            }
            RKApplication.destroyFloatWindow();

            AlarmScheduler.getInstance(context).cancelAlarm();
            // Clearing the shared instance field means a later AlarmScheduler.getInstance call
            // does not get back this scheduler object.
            AlarmScheduler.instance = null;
        } catch (Exception e) {
            // ignore it
        }
    }

    /**
     * Maps level strings "1" to "6" onto marker_v7_c_1 to marker_v7_c_6. Unknown strings fall back
     * to marker_v7_c_1. A null level throws NullPointerException, because Java's switch on a
     * String does not accept null.
     */
    public static int getCMarkerIcon(String level) {
        switch (level) {
            case "1":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_c_1;
            case "2":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_c_2;
            case "3":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_c_3;
            case "4":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_c_4;
            case "5":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_c_5;
            case "6":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_c_6;
            default:
                return com.rk.android.dongchangfu.R.drawable.marker_v7_c_1;
        }
    }

    /**
     * Looks up a child of the menu group with getBh() "1" by exact name. It returns null when
     * there is no match, and also when parsing fails or name is null, since the
     * NullPointerException from name.equals is caught.
     */
    public static Menu findMenuByName(String name) {
        Menu menu = null;
        try {
            List<Menu> allMenus = Arrays.asList(new Gson().fromJson(
                    UserSession.getMenuJson(), Menu[].class));
            List<Menu> subMenus = new ArrayList<>();
            // When several top-level entries have getBh() "1", only the children of the last one
            // are searched.
            for (int i = 0; i < allMenus.size(); i++) {
                if (allMenus.get(i).getBh().equals("1")) {
                    subMenus.clear();
                    subMenus.addAll(allMenus.get(i).getList());
                }
            }
            // The first child whose name equals the argument wins. Null children and children with
            // empty names are skipped.
            for (Menu m : subMenus) {
                if (m != null && !TextUtils.isEmpty(m.getName())) {
                    if (name.equals(m.getName())) {
                        menu = m;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return menu;
    }

    /**
     * Maps "1" to "6" onto the icons you, liang, qing, zhong, zong and yan. Anything else gives
     * the icon for "1". A null level throws.
     */
    public static int getLevelIcon(String level) {
        switch (level) {
            case "1":
                return com.rk.android.dongchangfu.R.drawable.you;
            case "2":
                return com.rk.android.dongchangfu.R.drawable.liang;
            case "3":
                return com.rk.android.dongchangfu.R.drawable.qing;
            case "4":
                return com.rk.android.dongchangfu.R.drawable.zhong;
            case "5":
                return com.rk.android.dongchangfu.R.drawable.zong;
            case "6":
                return com.rk.android.dongchangfu.R.drawable.yan;
            default:
                return com.rk.android.dongchangfu.R.drawable.you;
        }
    }

    public static void setDefaultBaseUrl() {
        // An existing rootDir is kept. Only an empty or null value is filled from the "base.media"
        // server setting, so calling this repeatedly is harmless.
        if (!TextUtils.isEmpty(AppUtils2.rootDir)) return;
        AppUtils2.rootDir = ServerSettings.get("base.media");
    }

    /**
     * Same mapping as getCMarkerIcon, onto marker_v7_n_1 to marker_v7_n_6.
     */
    public static int getNMarkerIcon(String level) {
        switch (level) {
            case "1":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_n_1;
            case "2":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_n_2;
            case "3":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_n_3;
            case "4":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_n_4;
            case "5":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_n_5;
            case "6":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_n_6;
            default:
                return com.rk.android.dongchangfu.R.drawable.marker_v7_n_1;
        }
    }

    /**
     * Same steps as temperatureDataSet, for the signals with code "a05024", drawn as the line
     * "O₃".
     */
    public static LineDataSet ozoneDataSet(List<StationData> stationDataList) {

        List<Float> wdList = new ArrayList<>();
        for (int i = 0; i < stationDataList.size(); i++) {
            for (int j = 0; j < stationDataList.get(i).getSignalList().size(); j++) {
                if ("a05024".equals(stationDataList.get(i).getSignalList().get(j).getCode())) {
                    float wd = stationDataList.get(i).getSignalList().get(j).getFloatValue();
                    wdList.add(wd);
                }
            }
        }

        ArrayList<Entry> list = new ArrayList<>();

        for (int i = 0; i < wdList.size(); i++) {
            float val = Float.valueOf(String.valueOf(wdList.get(i)));
            Entry entry = new Entry(val, i);
            list.add(entry);
        }

        LineDataSet set1 = new LineDataSet(list, "O₃");
        // 颜色和宽度
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        // 折线颜色
        set1.setColor(Color.parseColor("#8AF07A"));
        // 点的填充色
        set1.setCircleColor(Color.parseColor("#8AF07A"));

        return set1;

    }

    /**
     * 动态改变progressbar的颜色
     */
    public static void setProgressBarDrawable(Context context, ProgressBar mProgressBar, int drawable) {
        // Replaces only the indeterminate drawable, so only the spinning look changes. If either
        // argument is null, the call is a no-op.
        if (context == null || mProgressBar == null) return;
        Drawable mProgressBarDrawable = context.getResources().getDrawable(drawable);
        mProgressBarDrawable.setBounds(1, 1, 1, 1);
        mProgressBar.setIndeterminateDrawable(mProgressBarDrawable);
    }

    /**
     * Returns null when no menu JSON is stored. Otherwise it returns a fixed-size list from
     * Arrays.asList that cannot grow or shrink. A malformed JSON string throws JsonSyntaxException
     * to the caller.
     */
    public static List<Menu> getMenus() {
        if (TextUtils.isEmpty(UserSession.getMenuJson())) return null;
        return Arrays.asList(new Gson().fromJson(
                UserSession.getMenuJson(), Menu[].class));
    }


    /**
     * Same mapping as getCMarkerIcon, onto marker_v7_p_1 to marker_v7_p_6.
     */
    public static int getPMarkerIcon(String level) {
        switch (level) {
            case "1":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_p_1;
            case "2":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_p_2;
            case "3":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_p_3;
            case "4":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_p_4;
            case "5":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_p_5;
            case "6":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_p_6;
            default:
                return com.rk.android.dongchangfu.R.drawable.marker_v7_p_1;
        }
    }

    /**
     * Same mapping as getCMarkerIcon, onto marker_v7_b_1 to marker_v7_b_6.
     */
    public static int getBMarkerIcon(String level) {
        switch (level) {
            case "1":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_b_1;
            case "2":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_b_2;
            case "3":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_b_3;
            case "4":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_b_4;
            case "5":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_b_5;
            case "6":
                return com.rk.android.dongchangfu.R.drawable.marker_v7_b_6;
            default:
                return com.rk.android.dongchangfu.R.drawable.marker_v7_b_1;
        }
    }

    /**
     * The compressed path takes priority over the cropped path, which takes priority over the
     * original. For example, an image both cropped and compressed returns its compress path. A
     * null media returns null.
     */
    public static String getMediaPath(LocalMedia media) {
        if (media == null) return null;
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        if (media.isCut()) {
            return media.getCutPath();
        }
        return media.getPath();
    }


    /**
     * Null context or null msg does nothing. Only JsonSyntaxException is caught, so a null content
     * string still throws out of this method.
     */
    public static void handlePushMessage(Context context, PushMsg msg) {
        if (context != null && msg != null) {
            try {
                int type = msg.getType();
                // Type 1 is decoded as a PushOaTask and copied field by field into an OA task
                // entity, which opens GovBrowserActivity with the "mobileweb" token type.
                if (type == 1) {
                    // OA待办
                    String content = msg.getContent().trim();
                    PushOaTask pushTask = new Gson().fromJson(content, PushOaTask.class);
                    OATaskEntity.TaskListBean entity = new OATaskEntity.TaskListBean();
                    entity.setTaskInsTitle(pushTask.getTitleName());
                    entity.setProcessInstId(pushTask.getProcessInstId());
                    entity.setTaskInstId(pushTask.getTaskInstId());
                    entity.setOpenState(pushTask.getOpenState());
                    Intent intent = new Intent();
                    intent.putExtra("entity", entity);
                    intent.putExtra("browser_title", entity.getTaskInsTitle());
                    intent.putExtra("token_type", "mobileweb");
                    startActivityWithIntent(context, GovBrowserActivity.class, intent);
                } else if (type == 2 || type == 3 || type == 5 || type == 6 || type == 7) {
                    Intent intent = new Intent();
                    String content = msg.getContent().trim();
                    PushTask pushTask = new Gson().fromJson(content, PushTask.class);
                    TaskDetails details = new TaskDetails();
                    details.setEventId(pushTask.getEventId());
                    intent.putExtra("key_entity", details);
                    intent.putExtra("key_entity_1", AppConstants.entityType);
                    startActivityWithIntent(context, TaskDetailsActivity.class, intent);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps "1" to "6" onto value_tip1 to value_tip6. Anything else gives value_tip1. A null level
     * throws.
     */
    public static int getValueTipIcon(String level) {
        switch (level) {
            case "1":
                return com.rk.android.dongchangfu.R.drawable.value_tip1;
            case "2":
                return com.rk.android.dongchangfu.R.drawable.value_tip2;
            case "3":
                return com.rk.android.dongchangfu.R.drawable.value_tip3;
            case "4":
                return com.rk.android.dongchangfu.R.drawable.value_tip4;
            case "5":
                return com.rk.android.dongchangfu.R.drawable.value_tip5;
            case "6":
                return com.rk.android.dongchangfu.R.drawable.value_tip6;
            default:
                return com.rk.android.dongchangfu.R.drawable.value_tip1;
        }
    }

    /**
     * 打开自带播放器播放音频
     *
     * @param activity 上下文对象
     * @param path     音频的路径
     */
    public static void openAudio(Activity activity, String path) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(path), "audio/*");
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils2.showShortToast("打开失败");
        }
    }

    /**
     * Opens an image-only gallery for 1 to 9 pictures, or for 1 picture when singleSelect is true,
     * with a camera button and compression. Cropping at a 1:1 ratio applies only when supportCrop
     * is true. The activity is used when it is non-null, and otherwise the fragment. The items in
     * selectedMedia start out marked, and the result comes back under requestCode.
     */
    public static void openPictureSelector(Activity activity, Fragment fragment, int requestCode, boolean singleSelect, boolean supportCrop, List<LocalMedia> selectedMedia) {
        (activity != null ? PictureSelector.create(activity) : PictureSelector.create(fragment))
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_rk_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(singleSelect ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/rk_air_dongchangfu/img")
                .enableCrop(supportCrop)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .selectionMedia(selectedMedia)
                .previewEggs(false)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(requestCode);
    }

    /**
     * Each button calls its callback method only when a callback is given. Closing the dialog any
     * other way calls neither method.
     */
    public static void showConfirmDialog(Context context, String tip, ConfirmCallback callback) {
        new MaterialDialog.Builder(context)
                .backgroundColorRes(com.luck.picture.lib.R.color.white)
                .negativeColorRes(R.color.common_title_color)
                .positiveColorRes(R.color.common_title_color)
                .theme(Theme.LIGHT)
                .contentColorRes(R.color.common_font_color)
                .content(tip)
                .positiveText(R.string.str_sure)
                .onPositive((dialog, which) -> {
                    if (callback != null) callback.onConfirmClick();
                })
                .negativeText(R.string.str_cancel)
                .onNegative((dialog, which) -> {
                    if (callback != null) callback.onCancleClick();
                })
                .show();
    }

    /**
     * Returns an empty string for null, and also when an UnknownHostException appears anywhere in
     * the cause chain, so offline errors produce no trace text.
     */
    public static String getStackTraceString(Throwable t) {
        if (t == null) return "";
        Throwable tmp = t;
        // Walks t, then its cause, then that cause's cause, and so on. For example, an IOException
        // caused by an UnknownHostException yields "".
        while (tmp != null) {
            if (tmp instanceof UnknownHostException) {
                return "";
            }
            tmp = tmp.getCause();
        }
        // Any other throwable is printed, with its causes, into a string buffer. The flush ensures
        // the writer has pushed everything out before the text is read.
        StringWriter sw = new StringWriter();
        java.io.PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Rebuilds the adapter's list from the task's three path strings, which must all be non-null.
     * Images come first as type 0, then videos as type 1, then audio as type 2.
     */
    public static void fillMediaList(ReportMediaAdapter adapter, TaskDetails taskDetails) {
        List<Report_media> mediaList = new ArrayList<>();
        String imgPaths = taskDetails.getEventImgPath();
        String videoPaths = taskDetails.getEventVideoPath();
        String audioPaths = taskDetails.getEventAudioPath();
        String httpHeadPath = ServerSettings.get("base.media");
        if (!imgPaths.isEmpty()) {
            // Paths are separated by ";". String.split drops trailing empty pieces, so
            // "a.jpg;b.jpg;" gives two entries.
            String[] paths = imgPaths.split(";");
            for (int i = 0; i < paths.length; i++) {
                Report_media media = CommonHelper.newReportMediaType(0);
                // A piece that contains "http" anywhere is taken as a full address. Any other
                // piece gets the "base.media" prefix through CommonHelper.
                if (paths[i].contains("http")) {
                    media.setPath(paths[i]);
                } else {
                    CommonHelper.setPathWithPrefix(CommonHelper.newBuilderSingle(httpHeadPath), paths[i], media);
                }
                mediaList.add(media);
            }
        }
        if (!videoPaths.isEmpty()) {
            String[] paths = videoPaths.split(";");
            for (int i = 0; i < paths.length; i++) {
                Report_media media = CommonHelper.newReportMediaType(1);
                if (paths[i].contains("http")) {
                    media.setPath(paths[i]);
                } else {
                    CommonHelper.setPathWithPrefix(CommonHelper.newBuilderSingle(httpHeadPath), paths[i], media);
                }
                mediaList.add(media);
            }
        }
        if (!audioPaths.isEmpty()) {
            String[] paths = audioPaths.split(";");
            for (int i = 0; i < paths.length; i++) {
                Report_media media = CommonHelper.newReportMediaType(2);
                if (paths[i].contains("http")) {
                    media.setPath(paths[i]);
                } else {
                    CommonHelper.setPathWithPrefix(CommonHelper.newBuilderSingle(httpHeadPath), paths[i], media);
                }
                mediaList.add(media);
            }
        }
        // The new list is complete before the adapter's list is touched. The clear, addAll and
        // notify calls run back to back, so the adapter never shows half-built data.
        adapter.mediaList.clear();
        adapter.mediaList.addAll(mediaList);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null class does nothing. A null intent is replaced by a fresh one, and either way the
     * intent is pointed at cls.
     */
    public static void startActivityWithIntent(Context context, Class<?> cls, Intent intent) {
        if (cls == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
            intent.setClass(context, cls);
        } else {
            intent.setClass(context, cls);
        }
        // setFlags replaces every flag the caller had set with NEW_TASK alone. NEW_TASK is what
        // lets a non-Activity context, such as the one handlePushMessage passes, start a screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showSingleChoiceDialog(Context context, String title, List<String> items, OnDialogItemClickListener callback) {
        new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .title(title)
                .items(items)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(0, (dialog, itemView, which, text) -> {
                    if (callback != null) {
                        callback.onItemClick(which, text.toString());
                        return true;
                    } else {
                        return false;
                    }
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .show();
    }

    public static void showListDialog(Context context, List<String> items, OnDialogItemClickListener callback) {
        // The list is copied into an array for the dialog, so a null items list throws here. A tap
        // reports the item's position and text.
        String[] classifyNames = new String[items.size()];
        items.toArray(classifyNames);
        new MaterialDialog.Builder(context)
                .backgroundColorRes(com.luck.picture.lib.R.color.white)
                .itemsColorRes(R.color.common_font_color)
                .items(classifyNames)
                .itemsCallback((dialog, itemView, position, text) -> {
                    if (callback != null) callback.onItemClick(position, text.toString());
                })
                .show();
    }


    /**
     * The string form of getColorByLevel: "1" to "6" map to the same colors, and other strings
     * fall back to the level-1 color. With a non-null context, a null value throws.
     */
    public static int getColorByLevelName(Context context, String value) {
        if (context == null) return Color.WHITE;
        switch (value) {
            case "1":
                return context.getResources().getColor(R.color.zd_you);
            case "2":
                return context.getResources().getColor(R.color.zd_liang);
            case "3":
                return context.getResources().getColor(R.color.zd_qing);
            case "4":
                return context.getResources().getColor(R.color.zd_zhong);
            case "5":
                return context.getResources().getColor(R.color.zd_zong);
            case "6":
                return context.getResources().getColor(R.color.zd_yan);
            default:
                return context.getResources().getColor(R.color.zd_you);
        }
    }

    /**
     * Writes the "event_level" setting as a side effect of every call. Index 0 stores "紧急事件" and
     * returns "一般事件". Index 1 stores "一般事件" and returns "紧急事件". Any other index stores "一般事件" and
     * returns "".
     */
    public static String setEventLevel(int index) {
        if (index == 0) {
            AppChannel.setStringValue("event_level", "紧急事件");
            return "一般事件";
        } else if (index == 1) {
            AppChannel.setStringValue("event_level", "一般事件");
            return "紧急事件";
        } else {
            AppChannel.setStringValue("event_level", "一般事件");
            return "";
        }
    }

    public static BottomSheetDialog showBottomSheet(Activity mActivity, int resId) {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        // The layout is inflated without a parent, so layout params on its root are ignored. The
        // dialog is already showing when returned, and the caller dismisses it.
        View view = mActivity.getLayoutInflater().inflate(resId, null);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Same steps as temperatureDataSet, for the signals with code "a21005", drawn as the line
     * "CO".
     */
    public static LineDataSet coDataSet(List<StationData> stationDataList) {

        List<Float> wdList = new ArrayList<>();
        for (int i = 0; i < stationDataList.size(); i++) {
            for (int j = 0; j < stationDataList.get(i).getSignalList().size(); j++) {
                if ("a21005".equals(stationDataList.get(i).getSignalList().get(j).getCode())) {
                    float wd = stationDataList.get(i).getSignalList().get(j).getFloatValue();
                    wdList.add(wd);
                }
            }
        }

        ArrayList<Entry> list = new ArrayList<>();

        for (int i = 0; i < wdList.size(); i++) {
            float val = Float.valueOf(String.valueOf(wdList.get(i)));
            Entry entry = new Entry(val, i);
            list.add(entry);
        }

        LineDataSet set1 = new LineDataSet(list, "CO");
        // 颜色和宽度
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        // 折线颜色
        set1.setColor(Color.parseColor("#F3A656"));
        // 点的填充色
        set1.setCircleColor(Color.parseColor("#F3A656"));

        return set1;

    }

    /**
     * Maps "1" to "6" onto the map_des_ icons you, liang, qingdu, middle, zhongdu and yanzhong.
     * Anything else gives the "1" icon. A null level throws.
     */
    public static int getMapDesIcon(String level) {
        switch (level) {
            case "1":
                return com.rk.android.dongchangfu.R.drawable.map_des_you;
            case "2":
                return com.rk.android.dongchangfu.R.drawable.map_des_liang;
            case "3":
                return com.rk.android.dongchangfu.R.drawable.map_des_qingdu;
            case "4":
                return com.rk.android.dongchangfu.R.drawable.map_des_middle;
            case "5":
                return com.rk.android.dongchangfu.R.drawable.map_des_zhongdu;
            case "6":
                return com.rk.android.dongchangfu.R.drawable.map_des_yanzhong;
            default:
                return com.rk.android.dongchangfu.R.drawable.map_des_you;
        }
    }

    public static void saveLoginInfo(String userInfo, String password) {
        // Background services stop on every call, before either branch runs, for a successful
        // login as well as a logout.
        stopServices(BaseApplication.getInstance());
        // An empty userInfo or password takes the sign-out or failure branch. It clears the
        // session's token, menu and login name and the stored menu settings, then returns without
        // touching the stored user fields.
        if (TextUtils.isEmpty(userInfo) || TextUtils.isEmpty(password)) {//登出|失败
            UserSession.setToken(null);
            UserSession.setMenuJson(null);
            UserSession.setLoginName(null);
            AppChannel.setStringValue("menu_index", "");
            AppChannel.setStringValue("control", "");
            Log.e("ww", "输出登录信息");
            // Only when a "userinfo" string is saved does the branch try to sync that user with
            // the server. A missing "data" field shows a failure toast.
            String userinfo = SpUtils.getInstance().getString("userinfo", "");
            if (!StringUtils.isEmpty(userinfo)) {
                try {
                    JSONObject json = new JSONObject(userinfo);
                    json.optString("token", "");
                    json.optInt("usertype", 1);
                    String dataStr = json.optString("data", "");
                    if (StringUtils.isEmpty(dataStr)) {
                        ToastUtils2.showShortToast("获取用户信息失败！");
                    } else {
                        // The "data" field is decrypted with MiscUtils.aesDecrypt under the key
                        // held in ServerConfig. The resulting JSON is then read as an SdzwwUser.
                        String decodeData = MiscUtils.aesDecrypt(ServerConfig.appSecret, dataStr);
                        Log.e("ww", "decodeData received");
                        SdzwwUser mSdzwwUser = new Gson().fromJson(decodeData, SdzwwUser.class);
                        // The sync request runs through the top activity, and SyncUserCallback
                        // handles its result. Any parse or decryption error is printed and
                        // swallowed, so this branch never throws.
                        if (mSdzwwUser != null) {
                            new RetrofitUtil_String(ActivityUtils.getTopActivity(), false)
                                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).syncUserData(mSdzwwUser), new SyncUserCallback());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // From here userInfo must be a UserMenu JSON that holds a user. The password is written
        // both onto the user object and into the session.
        UserMenu userMenu = CommonHelper.fromJsonClass(userInfo, UserMenu.class);
        User user = userMenu.getUser();
        user.setPassword(password);
        UserSession.setUser(user);
        UserSession.setPassword(password);
        // These five values are stored through AppUtils2.desEncryptHex, while the department id,
        // department name and raw userInfo JSON on the following lines are stored as given.
        AppChannel.setStringValue("mobile", AppUtils2.desEncryptHex(user.getMobile()));
        AppChannel.setStringValue("nickname", AppUtils2.desEncryptHex(user.getUserName()));
        AppChannel.setStringValue("idCard", AppUtils2.desEncryptHex(user.getIdCard()));
        AppChannel.setStringValue("user_id", AppUtils2.desEncryptHex(user.getId()));
        AppChannel.setStringValue("user_name", AppUtils2.desEncryptHex(user.getLoginNm()));
        AppChannel.setStringValue("deptId", user.getDeptId());
        AppChannel.setStringValue("deptname", user.getDeptNm());
        AppChannel.setStringValue("user_info", userInfo);
        List<Menu> menus = userMenu.getMenu();
        // With a non-empty menu list, "control" holds the list as JSON. Otherwise both menu
        // settings are cleared, so no stale values from an earlier user remain.
        if (menus != null && menus.size() != 0) {
            AppChannel.setStringValue("control", new Gson().toJson(menus));
            List<Menu> subMenus = new ArrayList<>();
            // As in findMenuByName, the last top-level entry with getBh() "1" supplies the
            // children used for menu_index.
            for (int i = 0; i < menus.size(); i++) {
                if (menus.get(i).getBh().equals("1")) {
                    subMenus.clear();
                    subMenus.addAll(menus.get(i).getList());
                }
            }
            // The children's non-empty names are joined with commas in list order. For example,
            // the children "A", null and "B" give "A,B", and a group with no named children gives
            // "".
            String menuIndex = "";
            for (Menu m : subMenus) {
                if (m != null && !TextUtils.isEmpty(m.getName())) {
                    if (TextUtils.isEmpty(menuIndex)) {
                        menuIndex = m.getName();
                    } else {
                        menuIndex = CommonHelper.newBuilderTwo(menuIndex, ",")
                                .append(m.getName()).toString();
                    }
                }
            }
            AppChannel.setStringValue("menu_index", menuIndex);
        } else {
            AppChannel.setStringValue("menu_index", "");
            AppChannel.setStringValue("control", "");
        }
        // Listeners learn of the new user only after every setting above has been written, through
        // event code 100052 carrying the user.
        EventBus.getDefault().post(new MessageEvent<>(100052, user));
    }

    /**
     * Clears the badge and the stored user settings, runs LogoutCleaner, and stops background
     * services. It then posts event code 100054 so that open screens can react.
     */
    public static void logoutUser(Activity activity) {
        ShortcutBadger.applyCount(activity, 0); //正常登出清空角标
        // SubmitStateService's shared instance is torn down by calling its onDestroy directly, and
        // only when one exists.
        if (SubmitStateService.instance != null) {
            SubmitStateService.instance.onDestroy();
        }
        // The user name and mobile are overwritten with the encrypted form of "" and not with a
        // plain empty value.
        AppChannel.setStringValue("user_name", AppUtils2.desEncryptHex(""));
        UserSession.setPassword("");
        UserSession.setUser(null);
        AppChannel.setStringValue("eventsources", null);
        AppChannel.setStringValue("menu_index", "");
        AppChannel.setStringValue("deptId", "");
        AppChannel.setStringValue("control", "");
        AppChannel.setStringValue("mobile", AppUtils2.desEncryptHex(""));
        new LogoutCleaner().clear();
        stopServices(BaseApplication.getInstance());
        CommonHelper.postMessageEvent(100054, EventBus.getDefault());
    }

    /**
     * 0 to 3 map to the channel names APP, 电话, 微信 and 设备报警. Any other number gives "".
     */
    public static String getReportChannelName(int type) {
        if (type == 0) {
            return "APP";
        } else if (type == 1) {
            return "电话";
        } else if (type == 2) {
            return "微信";
        } else if (type == 3) {
            return "设备报警";
        }
        return "";
    }

    /**
     * True only when NetworkStateUtils reports state 0. getProxy relies on this before it asks the
     * proxy selector.
     */
    public static boolean isNetworkOk(Context context) {
        return NetworkStateUtils.getNetworkState(context) == 0;
    }

    /**
     * Levels 1 to 6 pick new_btn_you to new_btn_yan. Any other level falls back to new_btn_you.
     */
    public static int getNewBtnIcon(int level) {
            if (level == 1) {
                return com.rk.android.dongchangfu.R.drawable.new_btn_you;
            } else if (level == 2) {
                return com.rk.android.dongchangfu.R.drawable.new_btn_liang;
            } else if (level == 3) {
                return com.rk.android.dongchangfu.R.drawable.new_btn_qing;
            } else if (level == 4) {
                return com.rk.android.dongchangfu.R.drawable.new_btn_zhong;
            } else if (level == 5) {
                return com.rk.android.dongchangfu.R.drawable.new_btn_zong;
            } else if (level == 6) {
                return com.rk.android.dongchangfu.R.drawable.new_btn_yan;
            } else {
                return com.rk.android.dongchangfu.R.drawable.new_btn_you;
            }
    }

    /**
     * Picks a button by thresholds: up to 35 gives btn_you, 36 to 75 btn_liang, 76 to 115
     * btn_qing, 116 to 150 btn_zhong, 151 to 250 btn_zong, and above 250 btn_yan. For example, 80
     * gives btn_qing, and 0 or negative values give btn_you.
     */
    public static int getBtnIconByValue(int value) {
        if (value <= 35) {
            return com.rk.android.dongchangfu.R.drawable.btn_you;
        } else if (35 < value && value <= 75) {
            return com.rk.android.dongchangfu.R.drawable.btn_liang;
        } else if (75 < value && value <= 115) {
            return com.rk.android.dongchangfu.R.drawable.btn_qing;
        } else if (115 < value && value <= 150) {
            return com.rk.android.dongchangfu.R.drawable.btn_zhong;
        } else if (150 < value && value <= 250) {
            return com.rk.android.dongchangfu.R.drawable.btn_zong;
        } else if (value > 250) {
            return com.rk.android.dongchangfu.R.drawable.btn_yan;
        } else {
            return com.rk.android.dongchangfu.R.drawable.btn_you;
        }
    }

    /**
     * Only the listed codes have their own names: 0, 1, 2, 3, 44, 5, 9, 120, 70 and 80. Every
     * other code, such as 4, gets "事件上报", the same name as code 2.
     */
    public static String getEventTypeName(int type) {
        if (type == 0) {
            return "微观站";
        } else if (type == 1) {
            return "网格员";
        } else if (type == 2) {
            return "事件上报";
        } else if (type == 3) {
            return "互相督查";
        } else if (type == 44) {
            return "自查自纠";
        } else if (type == 5) {
            return "设备报警";
        } else if (type == 9) {
            return "违建上报";
        } else if (type == 120) {
            return "巡查上报";
        } else if (type == 70) {
            return "设备事件";

        } else if (type == 80) {
            return "环境事件";

        }
        return "事件上报";
    }

    /**
     * Levels 1 to 6 pick btn_you to btn_yan. Any other level falls back to btn_you.
     */
    public static int getBtnIcon(int level) {
        if (level == 1) {
            return com.rk.android.dongchangfu.R.drawable.btn_you;
        } else if (level == 2) {
            return com.rk.android.dongchangfu.R.drawable.btn_liang;
        } else if (level == 3) {
            return com.rk.android.dongchangfu.R.drawable.btn_qing;
        } else if (level == 4) {
            return com.rk.android.dongchangfu.R.drawable.btn_zhong;
        } else if (level == 5) {
            return com.rk.android.dongchangfu.R.drawable.btn_zong;
        } else if (level == 6) {
            return com.rk.android.dongchangfu.R.drawable.btn_yan;
        } else {
            return com.rk.android.dongchangfu.R.drawable.btn_you;
        }
    }

    /**
     * The int form of getMapDesIcon, with the same six icons and the same fallback.
     */
    public static int getMapDesIconByLevel(int level) {
        if (level == 1) {
            return com.rk.android.dongchangfu.R.drawable.map_des_you;
        } else if (level == 2) {
            return com.rk.android.dongchangfu.R.drawable.map_des_liang;
        } else if (level == 3) {
            return com.rk.android.dongchangfu.R.drawable.map_des_qingdu;
        } else if (level == 4) {
            return com.rk.android.dongchangfu.R.drawable.map_des_middle;
        } else if (level == 5) {
            return com.rk.android.dongchangfu.R.drawable.map_des_zhongdu;
        } else if (level == 6) {
            return com.rk.android.dongchangfu.R.drawable.map_des_yanzhong;
        } else {
            return com.rk.android.dongchangfu.R.drawable.map_des_you;
        }
    }

    // ---- the user-type and menu rules the screens ask for ----

    /** A user is signed in when the session holds the user and its id. */
    public static boolean isLogin() {
        return UserSession.isLogin();
    }

    /**
     * Gives the same result as isLogin.
     */
    public static boolean checkLogin() {
        return isLogin();
    }

    /** Patrol (grid) users are those whose menu holds the grid entry bh 4 → 1. */
    public static boolean isPatrolUser() {
        return isLogin() && hasNestedMenu41();
    }

    /** The task tab is shown to users whose menu holds bh 2 → 2. */
    public static boolean hasTaskTab() {
        return hasNestedMenu22();
    }

    /** The address-book tab is shown to users whose menu holds bh 2 → 4. */
    public static boolean hasAddressBookTab() {
        return hasNestedMenu24();
    }

    /** Opens the screen of a push message (see handlePushMessage). */
    public static void handlePushMsg(Context context, PushMsg msg) {
        handlePushMessage(context, msg);
    }

    /** Closes the loading dialog shown while files upload. */
    public static void dismissLoading() {
        MiscUtils.dismissLoadingDialog();
    }

    // Same call as dismissLoading at the same point of the twin report screen.
    public static void wakeLock() {
        MiscUtils.dismissLoadingDialog();
    }

    /** Background of a value label by its air-quality level (1 good … 6 severe). */
    public static int getLevelBackground(int level) {
        return getBtnIcon(level);
    }

    /**
     * A null type gives "". Otherwise the result comes from getReportChannelName.
     */
    public static String reportTypeName(Integer type) {
        return type == null ? "" : getReportChannelName(type);
    }

    /**
     * Gives the same result as reportTypeName.
     */
    public static String getReportTypeName(Integer type) {
        return reportTypeName(type);
    }

    /**
     * A null type gives "". Otherwise the result comes from getEventTypeName, so an unknown code
     * still gets a name.
     */
    public static String eventSourceName(Integer type) {
        return type == null ? "" : getEventTypeName(type);
    }

    /**
     * Gives the same result as eventSourceName.
     */
    public static String getEventSourceName(Integer type) {
        return eventSourceName(type);
    }

    /** Event level 0 is a normal event, 1 an urgent one. */
    public static String eventLevelName(Integer level) {
        if (level == null) return "";
        return level == 1 ? "紧急事件" : "一般事件";
    }

    /**
     * Goes through setEventLevel, so each call also rewrites the stored "event_level" value, and
     * null becomes -1, which returns "". Its result can differ from eventLevelName: for level 2,
     * eventLevelName gives "一般事件" but this method gives "".
     */
    public static String getEventLevelName(Integer level) {
        return setEventLevel(level == null ? -1 : level);
    }

    /** Lets a chart's values grow in from the axis over the given time. */
    public static void animateIn(com.github.mikephil.charting.charts.Chart<?> chart, int durationMillis) {
        chart.animateY(durationMillis, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);
    }

    // Chart lines of the event details, under the names the two detail screens use.
    public static LineDataSet createPm25DataSet(List<StationData> list) {
        return pm25DataSet(list);
    }

    public static LineDataSet createPm10DataSet(List<StationData> list) {
        return pm10DataSet(list);
    }

    public static LineDataSet createSo2DataSet(List<StationData> list) {
        return so2DataSet(list);
    }

    public static LineDataSet createNo2DataSet(List<StationData> list) {
        return no2DataSet(list);
    }

    public static LineDataSet createCoDataSet(List<StationData> list) {
        return coDataSet(list);
    }

    public static LineDataSet createO3DataSet(List<StationData> list) {
        return ozoneDataSet(list);
    }

    public static LineDataSet createTemperatureDataSet(List<StationData> list) {
        return temperatureDataSet(list);
    }

    public static LineDataSet createHumidityDataSet(List<StationData> list) {
        return humidityDataSet(list);
    }

    /**
     * The first to eighth names follow this order: PM2.5, PM10, SO₂, NO₂, CO, O₃, temperature,
     * humidity. Each forwards the list unchanged.
     */
    public static LineDataSet firstSignalDataSet(List<StationData> list) {
        return pm25DataSet(list);
    }

    public static LineDataSet secondSignalDataSet(List<StationData> list) {
        return pm10DataSet(list);
    }

    public static LineDataSet thirdSignalDataSet(List<StationData> list) {
        return so2DataSet(list);
    }

    public static LineDataSet fourthSignalDataSet(List<StationData> list) {
        return no2DataSet(list);
    }

    public static LineDataSet fifthSignalDataSet(List<StationData> list) {
        return coDataSet(list);
    }

    public static LineDataSet sixthSignalDataSet(List<StationData> list) {
        return ozoneDataSet(list);
    }

    public static LineDataSet seventhSignalDataSet(List<StationData> list) {
        return temperatureDataSet(list);
    }

    public static LineDataSet eighthSignalDataSet(List<StationData> list) {
        return humidityDataSet(list);
    }
}
