/*
 * Hosts the app's main tabbed screen and the services that start with it. setupFragments builds
 * parallel lists of icons, titles and fragments from the login state and user type, binds them to
 * the pager and tab layout, picks the starting page and its status-bar colour, and then asks for
 * storage permission. Patrol users also get a wake lock, a screen on/off receiver and location
 * requests; each accepted fix is pushed to the server with the session's user and department.
 * Window focus is used to log startup times into a capped, encrypted list in AppChannel. The
 * static ...For wrappers let callback objects built with this activity reach its instance methods.
 */
package com.rk.android.dongchangfu.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.LocationCallback;
import app.nav.AppUtils2;
import app.nav.StartupTimer;
import app.nav.UserSession;
import app.enterprise.EntDictSyncer;
import app.util2.AppHelper;
import app.image.GlideRequestBuilder;
import app.image.GlideRequestManager;
import app.image.GlideRequestOptions;
import prefs.AppChannel;
import app.request.PatrolLocationPusher;
import app.json.CommonHelper;
import startup.NotificationSettingsCallback;
import startup.SidCallback;
import startup.SplashListCallback;
import app.renrito.SplashRequest;
import startup.StorageDeniedAction;
import startup.StorageGrantedAction;
import startup.StorageRationale;
import startup.UpdateCheckCallback;
import storage.PathUtils;
import app.util4.DateUtils;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.db.DaoSession;
import com.rk.android.dongchangfu.entity.AppStartLog;
import com.rk.android.dongchangfu.entity.PushMsg;
import com.rk.android.dongchangfu.entity.Splash;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.yyyd.CompanyScope;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.keep_alive.GpsPoint;
import com.rk.android.dongchangfu.keep_alive.Gridmap;
import com.rk.android.dongchangfu.service.SubmitStateService;
import com.rk.android.dongchangfu.ui.addressbook.AddressBookFragment;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.home.HomeNewFragment;
import com.rk.android.dongchangfu.ui.my.MyFragment;
import com.rk.android.dongchangfu.ui.patrol.PatrolFragment;
import com.rk.android.dongchangfu.ui.service.EntServiceFragment;
import com.rk.android.dongchangfu.ui.service.RenriToFragment;
import com.rk.android.dongchangfu.ui.service.PersonalServiceFragment;
import com.rk.android.dongchangfu.ui.service.ServiceFragment;
import com.rk.android.dongchangfu.ui.task.TaskFragment;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_oa.util.TokenUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Setting;
import com.yanzhenjie.permission.runtime.Runtime;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LocationCallback so the LocationHelper created in initUI reports fixes to succeed,
 * failed and detecting.
 */
public class MainActivity extends BaseActivity implements LocationCallback {

    /**
     * Bound by ButterKnife from the layout; a custom pager whose paging is switched on in
     * setupFragments.
     */
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll mViewPager;
    @BindView(R.id.tablayout)
    public TabLayout mTabLayout;

    /**
     * Created once, on the first setupFragments call, and then reused: later rebuilds pass new
     * lists to updateData instead of replacing the adapter.
     */
    public FragmentAdapter pagerAdapter;
    /**
     * Kept parallel to tabIcons and tabTitles: index i in all three lists describes the same tab,
     * and setupFragments fills them in step.
     */
    public List<Fragment> fragments;
    public List<Integer> tabIcons;
    public List<String> tabTitles;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 at start, so the
     * first press always shows it.
     */
    public long lastBackPressTime;
    /**
     * Requested at the end of every setupFragments run, with StorageRationale able to show the
     * dialog built by showStorageRationale.
     */
    public static final String[] STORAGE_PERMISSION_LIST = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    public DaoSession daoSession;
    /**
     * Created in initUI with this activity as its callback, so getLocationInfo depends on initUI
     * having run first.
     */
    public LocationHelper locationHelper;
    /**
     * Non-null only after a patrol-user setup has registered it; setupFragments and onDestroy
     * unregister it through this reference.
     */
    public ScreenReceiver screenReceiver;

    /**
     * Checks that the device's location provider is on, then requests coarse and fine location;
     * when granted, locating starts and fixes arrive in succeed. When denied, a toast is shown and
     * the app's system settings page opens. The screen receiver calls this again on every screen
     * on or off event.
     */
    @SuppressLint("CheckResult")
    public final void getLocationInfo() {
        if (LocationHelper.isLocationEnabled(this)) {
            AndPermission.with(this)
                    .runtime()
                    .permission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
                    .onGranted(new Action() {
                        @Override
                        public void onAction(Object permissions) {
                            //授权成功的回调
                            //启动定位服务
                            locationHelper.startLocating();
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(Object permissions) {
                            //用户拒绝了某些或全部权限的回调
                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            //跳转到应用设置页面
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    })
                    .start();
        } else {
            // With location switched off, no permission request is made and locating does not
            // start; the user only sees this toast.
            ToastUtils2.showShortToast("请打开GPS!");
        }
    }

    /**
     * Shows a dialog that cannot be dismissed and puts title into the str_permission_tip text. The
     * positive button opens system settings, and on return the nine permissions below are checked
     * again. If all are granted, createAppDirs runs; otherwise this dialog is shown again with
     * "相关". The loop ends only when everything is granted or the user taps exit, which calls
     * AppUtils.exitApp.
     */
    public final void showPermissionDialog(String title) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(getString(R.string.str_tip))
                .content(getString(R.string.str_permission_tip, title))
                .positiveText(getString(R.string.str_to_setting))
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //打开应用设置页，返回后重新检查权限
                        Runtime runtime = AndPermission.with(MainActivity.this).runtime();
                        Setting settingRequest = runtime.setting();
                        settingRequest.onComeback(new Setting.Action() {
                            public void onAction() {
                                // isGranted is true only when every listed permission is granted,
                                // so one missing permission, for example CALL_PHONE, shows the
                                // dialog again.
                                if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                        "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE",
                                        "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                                    MainActivity.createAppDirsFor(MainActivity.this);
                                } else {
                                    MainActivity.showPermissionDialogFor(MainActivity.this, "相关");
                                }
                            }
                        });
                        // Starts AndPermission's PermissionActivity on the settings page (NEW_TASK, so the
                        // start works when the request's context is not an Activity); it calls back on return.
                        settingRequest.start();
                    }
                })
                .negativeText(getString(R.string.str_exit))
                .negativeColor(getResources().getColor(R.color.gray))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        AppUtils.exitApp();
                    }
                }).build();
        // Back presses and touches outside cannot close the dialog, so the user must pick one of
        // its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Downloads url into Glide's disk cache without showing it: downloadOnly makes the loaded
     * resource a File, and DiskCacheStrategy.ALL keeps it for later loads. The listener only logs
     * the outcome, and returning false from both methods leaves Glide's normal handling unchanged.
     */
    public final void preloadImage(Activity activity, String url) {
        GlideRequestBuilder request = ((GlideRequestManager) Glide.with(activity)).downloadOnly();
        request.load(url);
        request.apply(new GlideRequestOptions().centerCrop());
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.placeholder(R.drawable.default_img);
        request.fallback(R.drawable.default_img);
        request.error(R.drawable.default_img);
        RequestListener listener = new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Logs the failure message from the GlideException that Glide passes in.
                LogUtils.d("加载失败3-----------" + e.getMessage().toString());
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                           boolean isFirstResource) {
                // This cast holds because the request was built with downloadOnly, which loads a
                // File rather than a drawable.
                File file = (File) resource;
                LogUtils.d("图片缓存路径========" + file.getAbsolutePath());
                return false;
            }
        };
        request.listener(listener);
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is cached at its full
        // size.
        request.preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Creates the app's working folders under the root that PathUtils.buildPath resolves to and
     * stores the temp path. It then sends the update check and the splash list request. mkdirs
     * also creates missing parents, and folders that already exist are skipped. A failure while
     * creating folders is only printed, so both network requests are still sent.
     */
    public final void createAppDirs() {
        try {
            File appDir = new File(PathUtils.buildPath("/rk_air_dongchangfu"));
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            File imgDir = new File(PathUtils.buildPath("/rk_air_dongchangfu/img"));
            if (!imgDir.exists()) {
                imgDir.mkdirs();
            }
            File tempDir = new File(PathUtils.buildPath("/rk_air_dongchangfu/temp"));
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            File docDir = new File(PathUtils.buildPath("/rk_air_dongchangfu/doc"));
            if (!docDir.exists()) {
                docDir.mkdirs();
            }
            // The airreport/photo, video and record folders are nested; mkdirs creates the
            // airreport parent the first time it is needed.
            File photoDir = new File(PathUtils.buildPath("/rk_air_dongchangfu/airreport/photo/"));
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            File videoDir = new File(PathUtils.buildPath("/rk_air_dongchangfu/airreport/video/"));
            if (!videoDir.exists()) {
                videoDir.mkdirs();
            }
            File recordDir = new File(PathUtils.buildPath("/rk_air_dongchangfu/airreport/record/"));
            if (!recordDir.exists()) {
                recordDir.mkdirs();
            }
            File formDir = new File(PathUtils.buildPath("/rk_air_dongchangfu/form"));
            if (!formDir.exists()) {
                formDir.mkdirs();
            }
            File shareDir = new File(PathUtils.buildPath("/rk_air_dongchangfu/share"));
            if (!shareDir.exists()) {
                shareDir.mkdirs();
            }
            // Stores the temp folder path under "app_path_temp" so other code can read it from
            // AppChannel rather than building it again.
            AppChannel.setStringValue("app_path_temp", PathUtils.buildTempPath("/"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //版本检测
        new RetrofitUtil_String(this, false)
                .sendRequest(RequestUtil.getInstance().retrofitWeather().create(RequestService.class)
                        .checkUpdate(AppUtils.getAppPackageName(), "" + AppUtils.getAppVersionCode()),
                        new UpdateCheckCallback(this));
        //获取启动页列表
        RetrofitUtil_Data<List<Splash>> splashRequest = new SplashRequest(this, this, false);
        // The splash request goes through the service from CommonHelper.createService, not through
        // the retrofitWeather instance used for the update check above.
        RequestService service = (RequestService) CommonHelper.createService(RequestService.class);
        Integer one = 1;
        // The same Integer 1 is passed as both arguments of getSplashList; SplashListCallback
        // receives the result.
        splashRequest.sendRequest(service.getSplashList(one, one), new SplashListCallback(this));
    }

    /**
     * Adds only icons and titles for Home, Service and My. The caller must add three fragments in
     * that same order to keep the parallel lists aligned.
     */
    public final void addDefaultTabs() {
        tabIcons.add(R.drawable.selector_tab_home);
        tabIcons.add(R.drawable.selector_tab_service);
        tabIcons.add(R.drawable.selector_tab_my);
        tabTitles.add("首页");
        tabTitles.add("服务");
        tabTitles.add("我的");
    }

    /**
     * Rebuilds every tab from scratch and can run many times: from initData and on events 100003
     * and 100054. For example, if the user type is not "3" or "4" and both the task and address
     * book tabs are on, the pages are Home, Task, RenriTo, AddressBook and My, and selectNum is 2.
     * Any exception raised here ends in doFinish.
     */
    public final void setupFragments() {
        try {
            tabIcons = new ArrayList<>();
            tabTitles = new ArrayList<>();
            fragments = new ArrayList<>();
            int selectNum = 0;

            // A user who is not logged in always gets the same two pages, Home and My, and
            // selectNum stays 0.
            if (!AppHelper.isLogin()) {
                tabIcons.add(R.drawable.selector_tab_home);
                tabIcons.add(R.drawable.selector_tab_my);
                tabTitles.add("首页");
                tabTitles.add("我的");
                fragments.add(new HomeNewFragment());
                fragments.add(new MyFragment());
            } else {
                // The patrol branch shows the floating window, holds a wake lock, uses
                // PatrolFragment as the first page and starts location tracking.
                if (AppHelper.isPatrolUser()) {
                    RKApplication.showFloatWindow();
                    //保持唤醒
                    Context applicationContext = getApplicationContext();
                    Class<?> activityClass = getClass();
                    if (applicationContext != null && activityClass != null) {
                        try {
                            // The previous lock is released before a new one is created, so
                            // repeated rebuilds leave at most one wake lock held by this code.
                            AppHelper.releaseWakeLock();
                            // A partial wake lock keeps the CPU running while the screen may be
                            // off, so location work can go on; the activity's class name is used
                            // as the tag. Any exception here is ignored and the tabs are still
                            // built.
                            AppHelper.wakeLock = ((PowerManager) applicationContext.getSystemService(Context.POWER_SERVICE))
                                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, activityClass.getCanonicalName());
                            if (AppHelper.wakeLock != null) {
                                AppHelper.wakeLock.acquire();
                            }
                        } catch (Exception e) {
                        }
                    }

                    tabIcons.add(R.drawable.selector_tab_home);
                    tabIcons.add(R.drawable.selector_tab_my);
                    tabTitles.add("首页");
                    tabTitles.add("我的");
                    fragments.add(new PatrolFragment());
                    fragments.add(new MyFragment());

                    //启动定位
                    getLocationInfo();

                    //注册锁屏广播监听器
                    if (screenReceiver != null) {
                        unregisterReceiver(screenReceiver);
                    }
                    screenReceiver = new ScreenReceiver();
                    // Both screen-on and screen-off events are received; ScreenReceiver restarts
                    // locating on either one.
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(Intent.ACTION_SCREEN_ON);
                    filter.addAction(Intent.ACTION_SCREEN_OFF);
                    registerReceiver(screenReceiver, filter);
                } else {
                    User user = UserSession.getUser();

                    // An empty user type is written back into the session's User as "3", so such
                    // users get the personal-service layout.
                    if (TextUtils.isEmpty(user.getUserType()))
                        user.setUserType("3");
                    if (user.getUserType().equals("3")) {

                        addDefaultTabs();

                        fragments.add(new HomeNewFragment());
                        fragments.add(new PersonalServiceFragment());
                        fragments.add(new MyFragment());

                        selectNum = 0;
                    } else if (user.getUserType().equals("4")) {

                        addDefaultTabs();

                        fragments.add(new HomeNewFragment());
                        fragments.add(new EntServiceFragment());
                        fragments.add(new MyFragment());

                        selectNum = 0;
                    } else {
                        tabIcons.add(R.drawable.selector_tab_home);
                        tabTitles.add("首页");
                        fragments.add(new HomeNewFragment());

                        // selectNum must point at the RenriToFragment page: Home is 0, so
                        // Service is 1 here.
                        selectNum = 1;//默认显示ServiceFragment

                        if (AppHelper.hasTaskTab()) {
                            tabIcons.add(R.drawable.selector_tab_task);
                            tabTitles.add("任务");

                            fragments.add(new TaskFragment());

                            // With the task tab present, the RenriTo page moves to index 2, so the
                            // default page moves with it.
                            selectNum = 2;//默认显示ServiceFragment
                        }

                        tabIcons.add(R.drawable.selector_tab_service);
                        tabTitles.add("服务");

                        fragments.add(new RenriToFragment());

                        // The address book tab is added after RenriTo, so it never shifts the
                        // index that selectNum points at.
                        if (AppHelper.hasAddressBookTab()) {
                            tabIcons.add(R.drawable.selector_tab_contact);
                            tabTitles.add("通讯录");

                            fragments.add(new AddressBookFragment());
                        }

                        tabIcons.add(R.drawable.selector_tab_my);
                        tabTitles.add("我的");

                        fragments.add(new MyFragment());

                    }
                }
            }

            // The first call creates the adapter and links the TabLayout to the pager; later calls
            // only pass the new lists to updateData.
            if (pagerAdapter == null) {
                pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
                mViewPager.setAdapter(pagerAdapter);
                mViewPager.setPagingEnabled(true);
                mTabLayout.setupWithViewPager(mViewPager);
            } else {
                pagerAdapter.updateData(fragments, tabTitles);
            }
            // Setting the limit to the page count keeps every fragment alive while the user
            // switches tabs.
            mViewPager.setOffscreenPageLimit(fragments.size());

            // The indicator is hidden because selection is shown by the custom view's selected
            // state; tabs that getTabAt returns as null are skipped.
            mTabLayout.setSelectedTabIndicatorHeight(0);
            for (int i = 0; i < tabTitles.size(); i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(R.layout.item_tab);
                    ((TextView) tab.getCustomView()
                            .findViewById(R.id.tv_name))
                            .setText(tabTitles.get(i));
                    ((ImageView) tab.getCustomView()
                            .findViewById(R.id.iv_img))
                            .setImageResource(tabIcons.get(i));
                }
            }

            // Marks the starting tab's custom view as selected so its selector drawables show the
            // active state; the pager moves to the same page.
            mTabLayout.getTabAt(selectNum).getCustomView().setSelected(true);
            mViewPager.setCurrentItem(selectNum);

            // Chooses the status bar for the starting page. Only RenriToFragment gets white with
            // dark icons, and Home and Patrol get their own colours. This must match
            // onPageSelected, which handles later page changes.
            if (fragments.get(selectNum) instanceof RenriToFragment) {
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
            } else if (fragments.get(selectNum) instanceof HomeNewFragment) {
                ImmersionBar.with(this)
                        .statusBarColor(R.color.new_fragment_bar_color)
                        .statusBarDarkFont(false, 0.2f)
                        .init();
            } else if (fragments.get(selectNum) instanceof PatrolFragment) {
                ImmersionBar.with(this)
                        .statusBarColor(R.color.patrol_fragment_bar_color)
                        .statusBarDarkFont(false, 0.2f)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .statusBarColor(R.color.colorPrimary)
                        .statusBarDarkFont(false, 0.2f)
                        .init();
            }


            pushConnect();


            //获取sid
            if (AppHelper.isLogin() && Integer.parseInt(UserSession.getUser().getUserType()) <= 2) {
                TokenUtil.getSid(this, "mobileweb", new SidCallback(this));
            }


            //申请存储权限
            AndPermission.with(this)
                    .runtime()
                    .permission(STORAGE_PERMISSION_LIST)
                    .onGranted(new StorageGrantedAction(this))
                    .onDenied(new StorageDeniedAction(this))
                    .rationale(new StorageRationale(this))
                    .start();
        } catch (Exception e) {
            // Any exception during setup calls doFinish instead of showing a half-built screen.
            doFinish();
        }
    }

    /**
     * A second press within 2000 ms sends the task to the background instead of finishing the
     * activity. For example, a press at 10000 ms shows the toast; a press at 11500 ms is 1500 ms
     * later, so the app moves to the background.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            ToastUtils2.showShortToast(getString(R.string.str_exit_twice));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    /**
     * Sets the "login_type" flag, syncs the enterprise dictionary when needed and builds the tabs.
     * It then restarts the online-state service and asks the user to enable notifications if they
     * are turned off.
     */
    @Override
    public void initData() {
        AppChannel.setBooleanValue("login_type", true);

        daoSession = RKApplication.instance.getDaoSession();

        // The dictionary sync is skipped only when "local_data" is true, "ent_kind" is not empty
        // and the CompanyScope table already has rows. In every other case syncEntDict runs.
        if (AppChannel.getBooleanValue("local_data") && !TextUtils.isEmpty(SPUtils.getInstance().getString("ent_kind"))) {
            List<CompanyScope> companyScopes = daoSession.getCompanyScopeDao().loadAll();
            if (companyScopes == null || companyScopes.size() == 0) {
                new EntDictSyncer(this, false, daoSession).syncEntDict();
            }
        } else {
            //获取企业相关行业字典表
            new EntDictSyncer(this, false, daoSession).syncEntDict();
        }


        setupFragments();

        //在线状态上报服务
        if (UserSession.hasLoginInfo()) {
            // A running service instance is stopped first. A new one starts only for a logged-in
            // user whose role flag is 2.
            if (SubmitStateService.instance != null)//结束服务
                SubmitStateService.instance.onDestroy();
            if (AppHelper.isLogin() && UserSession.getUser().getRoleFlag() == 2) {
                startService(new Intent(this, SubmitStateService.class));
            }
        }

        // Shown only when notifications are turned off. Only the positive button has a callback,
        // NotificationSettingsCallback; the negative button has none.
        if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title(getString(R.string.str_tip))
                    .content(String.format(getString(R.string.str_permission_tip), "通知"))
                    .positiveText(getString(R.string.str_to_setting))
                    .positiveColor(getResources().getColor(R.color.colorPrimary))
                    .negativeText(getString(R.string.str_cancel))
                    .negativeColor(getResources().getColor(R.color.colorTextSecondary))
                    .onPositive(new NotificationSettingsCallback(this))
                    .build();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    /**
     * Links tab taps to the pager and updates the status bar each time the visible page changes.
     */
    @Override
    public void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without a smooth scroll.
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Guards against an empty list before indexing it with the page position.
                    if (fragments.size() > 0) {

                        if (fragments.get(position) instanceof HomeNewFragment) {
                            ImmersionBar.with(MainActivity.this)
                                    .statusBarColor(R.color.new_fragment_bar_color)
                                    .statusBarDarkFont(false, 0.2f)
                                    .init();
                        } else if (fragments.get(position) instanceof MyFragment || fragments.get(position) instanceof ServiceFragment ||
                                fragments.get(position) instanceof PersonalServiceFragment || fragments.get(position) instanceof EntServiceFragment) {
                            ImmersionBar.with(MainActivity.this)
                                    .statusBarColor(R.color.colorPrimary)
                                    .statusBarDarkFont(false, 0.2f)
                                    .init();
                        } else if (fragments.get(position) instanceof PatrolFragment) {
                            ImmersionBar.with(MainActivity.this)
                                    .statusBarColor(R.color.patrol_fragment_bar_color)
                                    .statusBarDarkFont(false, 0.2f)
                                    .init();
                        } else {
                            ImmersionBar.with(MainActivity.this)
                                    .statusBarColor(R.color.white)
                                    .statusBarDarkFont(true, 0.2f)
                                    .init();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Turns on dark status bar icons and creates the LocationHelper with this activity as both its
     * context and its callback.
     */
    @Override
    public void initUI() {
        statusBarDarkFont(true);
        locationHelper = new LocationHelper(this, this);
    }

    /**
     * Stops the online-state service instance if one exists, and unregisters the screen receiver
     * if a patrol setup registered one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (SubmitStateService.instance != null)
            SubmitStateService.instance.onDestroy();

        if (screenReceiver != null) {//注销广播接收器
            unregisterReceiver(screenReceiver);
        }
    }

    /**
     * Handles app-wide events by code. 100003 and 100054 rebuild the tabs; 100025 and 100023
     * switch to pages 0 and 1, if the pager is bound; 100051 handles a push message. Other codes
     * are ignored.
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMsgWhat()) {
            case 100003:
                setupFragments();
                break;
            case 100025:
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case 100023:
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case 100054:
                setupFragments();
                break;
            case 100051:
                // Reads the PushMsg stored under "entity_key" in this activity's launch intent and
                // passes it to AppHelper.handlePushMsg.
                PushMsg pushMsg = (PushMsg) getIntent().getSerializableExtra("entity_key");
                AppHelper.handlePushMsg(getApplicationContext(), pushMsg);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Logs startup time when the window gains focus. If both the cold and the hot time are
     * positive, their sum is saved as "cold" when it is below 50000 ms. For example, 1200 + 800
     * gives a "cold" entry of "2000". If the sum is 50000 or more, nothing is saved, because the
     * hot branch is an else-if. With no cold time, a hot time between 1 and 29999 ms is saved as
     * "hot".
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {

            //计算启动时间
            long hotStartTime = StartupTimer.stop("hot_start");
            long coldStartTime = StartupTimer.elapsedTime;

            if (coldStartTime > 0 && hotStartTime > 0) {
                long sum = coldStartTime + hotStartTime;

                if (sum < 50000L) {
                    //保存冷启动日志
                    saveAppStartLog(new AppStartLog(DateUtils.getNowTime(), "cold", "" + sum));
                }
            } else if (hotStartTime > 0 && hotStartTime < 30000L) {
                //保存热启动日志
                saveAppStartLog(new AppStartLog(DateUtils.getNowTime(), "hot", "" + hotStartTime));
            }
        }
    }

    /**
     * Decrypts the stored list, parses it with Gson, appends the entry, then encrypts and stores
     * the whole list again. An empty stored value or a null parse result starts a new one-item
     * list.
     */
    public final void saveAppStartLog(AppStartLog appStartLog) {
        String logs = AppUtils2.desDecryptHex(AppChannel.getStringValue("app_start_logs"));
        if (TextUtils.isEmpty(logs)) {
            List<AppStartLog> appStartLogs = new ArrayList<>();
            appStartLogs.add(appStartLog);
            AppChannel.setStringValue("app_start_logs",
                    AppUtils2.desEncryptHex(new Gson().toJson(appStartLogs)));
        } else {
            List<AppStartLog> appStartLogs = new Gson().fromJson(logs,
                    new TypeToken<List<AppStartLog>>() {
                    }.getType());
            if (appStartLogs != null) {
                appStartLogs.add(appStartLog);
                // Keeps at most 100 entries: an entry added to a list of 100 makes 101, and the
                // oldest at index 0 is removed.
                if (appStartLogs.size() > 100) {
                    appStartLogs.remove(0);
                }
            } else {
                appStartLogs = new ArrayList<>();
                appStartLogs.add(appStartLog);
            }
            AppChannel.setStringValue("app_start_logs",
                    AppUtils2.desEncryptHex(new Gson().toJson(appStartLogs)));
        }
    }

    /**
     * The rationale dialog cannot be dismissed. Open calls executor.execute to continue the
     * storage request; exit cancels the request and then exits the app.
     */
    public final void showStorageRationale(RequestExecutor executor) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(getString(R.string.str_tip))
                .content(getString(R.string.str_tip_storage2))
                .positiveText(getString(R.string.str_open))
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        executor.execute();
                    }
                })
                .negativeText(getString(R.string.str_exit))
                .negativeColor(getResources().getColor(R.color.gray))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        executor.cancel();
                        AppUtils.exitApp();
                    }
                }).build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Required by LocationCallback and left empty; nothing happens while locating is in progress.
     */
    @Override
    public void detecting() {

    }

    /**
     * Turns one location fix into a single-point upload. A null fix is ignored, and only loc types
     * 161, 61 and 66 are uploaded; any other type is just logged. The Gridmap copies department
     * and user fields from UserSession, and any exception during the push is ignored.
     */
    @Override
    public void succeed(BDLocation bdLocation) {

        if (bdLocation == null) {
            return;
        }
        if (bdLocation.getLocType() == 161 || bdLocation.getLocType() == 61 || bdLocation.getLocType() == 66) {
            List<GpsPoint> mCoordinateList = new ArrayList<>();

            GpsPoint mGpsPoint = new GpsPoint();
            mGpsPoint.setLongitude(bdLocation.getLongitude() + "");
            mGpsPoint.setLatitude(bdLocation.getLatitude() + "");
            // The point time is in whole seconds: 12345678 ms is stored as "12345".
            mGpsPoint.setLocTime(System.currentTimeMillis() / 1000L + "");
            mCoordinateList.add(mGpsPoint);

            if (mCoordinateList.size() > 0) {
                //提交坐标位置去服务器
                Log.e("zhdc", "发送的坐标包---" + mCoordinateList.size());

                for (int i = 0; i < mCoordinateList.size(); i++) {
                    Log.e("zhdc", "发送的坐标包---" + mCoordinateList.get(i).getLocTime());
                }

                try {

                    Gridmap mGridmap = new Gridmap();
                    mGridmap.setDeptId(UserSession.getDeptId());
                    mGridmap.setDeptName(UserSession.getDeptName());
                    mGridmap.setUserId(UserSession.getUserId());
                    mGridmap.setIdCard(UserSession.getIdCard());
                    mGridmap.setUserName(UserSession.getUserName());
                    //保证最新的在第一条
                    Collections.reverse(mCoordinateList);
                    mGridmap.setPointsList(mCoordinateList);
                    // PatrolLocationPusher receives the Gridmap built above and sends it.
                    new PatrolLocationPusher(mGridmap).pushLocation();
                } catch (Exception e) {
                }
            }
        } else {
            Log.e("zhdc", "定位失败");
        }

    }

    /**
     * Required by LocationCallback and left empty; a failed location produces no message.
     */
    @Override
    public void failed() {
    }

    /**
     * These static wrappers let callback objects and the inner receiver call the instance methods
     * above.
     */
    public static void startLocation(MainActivity activity) {
        activity.getLocationInfo();
    }

    public static void showStorageRationaleFor(MainActivity activity, RequestExecutor executor) {
        activity.showStorageRationale(executor);
    }

    public static void showPermissionDialogFor(MainActivity activity, String title) {
        activity.showPermissionDialog(title);
    }

    public static void createAppDirsFor(MainActivity activity) {
        activity.createAppDirs();
    }

    public static void preloadImageFor(MainActivity activity, Activity target, String url) {
        activity.preloadImage(target, url);
    }

    /**
     * An inner receiver, so it can reach the outer activity. Screen-on and screen-off events both
     * call getLocationInfo, which checks the location setting and the permissions again.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        /**
         * These action strings match the two actions registered in setupFragments and are compared
         * against each intent's action in onReceive.
         */
        public String screenOnAction = Intent.ACTION_SCREEN_ON;
        public String screenOffAction = Intent.ACTION_SCREEN_OFF;

        @Override
        public void onReceive(Context context, Intent intent) {

            if (screenOnAction.equals(intent.getAction())) {
                Log.e("zhdc", "屏幕亮了");
                MainActivity.startLocation(MainActivity.this);
            } else if (screenOffAction.equals(intent.getAction())) {
                Log.e("zhdc", "屏幕暗了");
                MainActivity.startLocation(MainActivity.this);
            }
        }
    }

}
