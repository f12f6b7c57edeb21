package com.rk.android.dongchangfu;

import com.baidu.mapapi.SDKInitializer;
import com.rk.android.dongchangfu.db.DaoMaster;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.keep_alive.GpsPoint;
import com.rk.android.dongchangfu.ui.base.BaseBusActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.AppEnvEnum;

import app.device.LocationHelper;
import app.util.AppUtils2;
import app.util4.CrashHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧东昌 Application：启动时初始化图片加载、数据库、Weex、百度地图和崩溃日志
 */
public class RKApplication extends BaseApplication {

    public static RKApplication instance;
    public static RKApplication instance2;

    /**
     * 巡查定位记录的坐标点（LocationService 写入并定时上传）
     */
    public static List<GpsPoint> gpsPoints = new ArrayList<>();

    /**
     * 百度定位客户端（LocationService 使用）
     */
    public LocationHelper locationHelper;

    public DaoSession daoSession;

    @Override
    public void onCreate() {
        app.nav.StartupTimer.start("cold_start"); // WelcomeActivity stops it (cold part of the start-up log)
        super.onCreate();
        instance = this;
        instance2 = this;
        AppUtils2.setApplication(this);
        AppUtils2.initImageLoader(this);
        initDB();
        CrashHandler.getInstance().init(this, "rk_air_dongchangfu");
        SDKInitializer.initialize(this);
        locationHelper = new LocationHelper(getApplicationContext());
        AppUtils2.initWeex(this, RequestUtil.getBaseUrl("weex"), "", "", AppEnvEnum.PRODUCT.ordinal());
        AppUtils2.setUrls(RequestUtil.getBaseUrl("video"), null, null);
    }

    /**
     * 本地数据库（GreenDAO）
     */
    private void initDB() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "rk_dongchangfu.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 显示巡查保活用的悬浮窗
     */
    public static void showFloatWindow() {
        BaseBusActivity.createFloatWindow();
    }

    public static void destroyFloatWindow() {
        BaseBusActivity.cancelFloatWindow();
    }
}
