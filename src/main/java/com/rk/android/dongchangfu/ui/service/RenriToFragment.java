/*
 * Shows the service menu as a four-column grid beneath a header that holds a banner carousel and a
 * scrolling notice line. initData builds the adapter and header, shows banners from an encrypted
 * cached splash list, then requests a fresh list. The first time the fragment becomes visible, an
 * automatic refresh requests the user's menu permissions. Menu taps are dispatched by the entry's
 * code to internal screens, a browser, other installed apps or an APK download. downloadFile and
 * DownloadCallback share the downloadDialog field, and event-bus messages update the notice line
 * or open a finished download.
 */
package com.rk.android.dongchangfu.ui.service;

import com.rk.android.dongchangfu.http.ServerSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.renrito.RenriToMenuCallback;
import app.renrito.NoticeClickListener;
import app.renrito.SplashCallback;
import app.renrito.SplashRequest;
import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util4.FileOpener;
import app.util4.ToastUtils2;

import app.image.ImageLoader2;

import storage.StorageUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.RenriToMenuAdapter;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.Notice;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.Splash;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.base.BrowserActivity;
import com.rk.android.dongchangfu.ui.service.talvaren.activity.TalvaRenActivity;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterNewActivity;
import com.rk.android.dongchangfu.ui.service.ecological.DongChangEnvironmentActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.MajorProjectMainActivity;
import com.rk.android.dongchangfu.ui.service.notepad.NotepadActivity;
import com.rk.android.dongchangfu.ui.service.notice_issued.NoticeIssuedActivity;
import com.rk.android.dongchangfu.ui.service.report.ReportOperateActivity;
import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedVideoActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.WisdomBuildActivity;
import com.rk.android.dongchangfu.ui.service.wlw.HbwlwActivty;
import com.rk.android.dongchangfu.ui.service.ydjc.MobileMonitorBrowserActivity;
import com.rk.android.dongchangfu.ui.service.eltalin.EltaLinActivity;
import com.rk.android.dongchangfu.ui.service.zhbg.ZhbgActivity;
import com.rk.android.dongchangfu.ui.service.zhcc.ZhccActivity;
import com.rk.android.dongchangfu.ui.service.zhrs.ZhrsActivity;
import com.rk.android.dongchangfu.ui.service.zhsq.WisdomCommunityActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.view.MarqueeTextView;
import com.rk.android.module.grid.ui.AirXunJianActivity;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.ui.FuelMainActivity;
import com.rk.android.module_yingji.ui.newui.SafeMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import dialog.picker.DownloadDialog;

import download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import prefs.AppChannel;

//政务服务
public class RenriToFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, OnBannerListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Looked up in the inflated header during initData and null before that, which is why onStart
     * and onStop check it.
     */
    public Banner banner;
    public RenriToMenuAdapter menuAdapter;
    /**
     * Raised by each 100038 event and set back to 0 whenever a 100035 notice list arrives.
     */
    public int noticeCount = 0;
    public MarqueeTextView noticeView;
    public LinearLayout noticeLayout;

    /**
     * Starts empty; initData appends the decrypted cached splash entries to it before showing
     * them.
     */
    public List<Splash> splashes = new ArrayList<>();

    /**
     * Replaced by every downloadFile call. The download callback and its runnables read this field
     * at each event instead of keeping a dialog of their own, so events go to whichever dialog was
     * created last.
     */
    public DownloadDialog downloadDialog;

    //设置启动显示图片
    public final void showBanners(List<Splash> data) {
        try {
            // Each splash's attachment is a JSON array of pictures, and every picture URL is added
            // in order, so two splashes with two and one pictures give three images. Splashes with
            // an empty attachment add nothing.
            List images = new ArrayList();
            for (int k = 0; k < data.size(); k++) {
                if (!TextUtils.isEmpty(data.get(k).getAttachment())) {
                    PicEntity[] pics = new Gson().fromJson(data.get(k).getAttachment(), PicEntity[].class);
                    if (pics.length > 0) {
                        for (int i = 0; i < pics.length; i++) {
                            images.add(pics[i].getUrl());
                        }
                    }
                }
            }
            banner.setImages(images)
                    .setImageLoader(new com.youth.banner.loader.ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Banner images are loaded with the application context rather than
                            // the image view's context.
                            ImageLoader2.with(context.getApplicationContext()).load(path).into(imageView);
                        }
                    })
                    .setOnBannerListener(this)
                    .start();
        } catch (Exception e) {
            // Malformed attachment JSON or a missing banner view ends up here; the failure is only
            // printed and no carousel is started.
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL in the mobile-monitor browser screen with the given title. CLEAR_TOP together
     * with SINGLE_TOP asks Android to reuse an existing instance of that screen in the task and
     * drop whatever sits above it, instead of stacking a new one.
     */
    public void openBrowser(String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("browser_title", title);
        intent.putExtra("browser_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        toActivity(MobileMonitorBrowserActivity.class, intent);
    }

    //显示本地Banner
    public final void showLocalBanners() {
        try {
            // Uses three bundled drawables, so the loader receives resource ids rather than URLs;
            // any failure is swallowed without a log.
            List images = new ArrayList();
            images.add(R.drawable.banner1);
            images.add(R.drawable.banner2);
            images.add(R.drawable.banner3);
            banner.setImages(images)
                    .setImageLoader(new com.youth.banner.loader.ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            ImageLoader2.with(context.getApplicationContext()).load(path).into(imageView);
                        }
                    })
                    .setOnBannerListener(this)
                    .start();
        } catch (Exception e) {
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.refresh_list, container, false);
    }

    @Override
    public void initData() {
        // The adapter starts with no entries; the menu is requested later in onRefresh.
        menuAdapter = new RenriToMenuAdapter(mActivity, new ArrayList<>());
        menuAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerView.setAdapter(menuAdapter);
        // While the header is pulled the list content does not shift, and the bounce-back after a
        // pull lasts 100 ms.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setReboundDuration(100);
        refreshLayout.setEnableRefresh(true);//开启刷新
        // The recycler's parent is passed only so the header gets matching layout parameters; it
        // is not attached here because addHeaderView places it at the top of the adapter.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_gov_service, (ViewGroup) recyclerView.getParent(), false);
        menuAdapter.addHeaderView(headerView);

        LinearLayout llBanner = headerView.findViewById(R.id.llBanner);
        banner = headerView.findViewById(R.id.banner);
        noticeView = headerView.findViewById(R.id.noticeMTV);
        ImageView ivBanner = headerView.findViewById(R.id.ivBanner);
        noticeLayout = headerView.findViewById(R.id.noticeLin);

        //先获取启动页缓存
        String showSplash = AppChannel.getStringValue("service_splash");
        // The cached value is stored encrypted. If nothing is cached or decryption yields an empty
        // string, the cached banners are skipped; otherwise they are shown at once so the carousel
        // has content while the network request runs.
        String string = AppUtils2.desDecryptHex(showSplash);
        if (!TextUtils.isEmpty(string)) {
            Splash[] splashArray = CommonHelper.fromJson(string, Splash[].class);
            splashes.addAll(Arrays.asList(splashArray));
            showBanners(splashes);
        }

        //再获取启动页
        SplashRequest request = new SplashRequest(this, getActivity(), false);
        // The fresh list goes to SplashCallback together with this fragment, separately from the
        // cached list shown above.
        request.sendRequest(CommonHelper.createService(RequestService.class).getSplashList(2, 1), new SplashCallback(this));
    }

    @Override
    public void initView(View view) {
        // Registered here so the automatic refresh started on first visibility reaches onRefresh.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Triggers onRefresh, which is what loads the menu the first time the fragment is seen.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A user whose type is "3" may open every entry. Any other user is stopped with a
        // no-permission toast unless the entry itself carries permission.
        Menu entity = menuAdapter.getItem(position);
        //先判断有没有权限
        if (!"3".equals(UserSession.getUser().getUserType()) && !entity.isPermission()) {
            ToastUtils2.showShortToast("暂无权限");
            return;
        }
        // Most cases pass the whole entry under key_entity. Cases that call toActivity with only a
        // class (104, 106, 108, 111, 123, 124) launch without this intent, and case 118 overwrites
        // key_entity with the entry's name.
        Intent intent = new Intent();
        intent.putExtra("key_entity", entity);
        // Dispatch is on the entry's code string; any code not listed falls to the default branch,
        // which looks at the path instead.
        switch (entity.getBh()) {
            case "200":
                intent.putExtra("key_entity_1", entity.getPath());
                toActivity(ZhrsActivity.class, intent);
                break;

            case "101":
                intent.putExtra("key_entity_1", entity.getName());
                toActivity(ZhbgActivity.class, intent);
                break;
            case "102":
                intent.putExtra("browser_title", "智慧社区");
                intent.putExtra("browser_url", entity.getPath());
                toActivity(WisdomCommunityActivity.class, intent);
                break;
            case "103":
                // Nothing is launched here. An event 100017 carrying the portal URL and a title is
                // posted, and this fragment's own onMessageEvent has no case for that code.
                EventBus.getDefault().post(new MessageEvent(100017, ServerSettings.get("base.gov.portal") + "zwgk/", "政务公开"));
                break;
            case "104":
                toActivity(TalvaRenActivity.class);
                break;
            case "105":
                toActivity(CommandCenterNewActivity.class, intent);
                break;
            case "106":
                // Codes 106, 108 and 112 write user_type_code and zhujian_or_huanbao before
                // launching, and 106 and 108 also clear eventsources. When this fragment resumes,
                // onResume sets zhujian_or_huanbao back to empty and eventsources to "2".
                AppChannel.setStringValue("user_type_code", "1");

                AppChannel.setStringValue("eventsources", null);
                AppChannel.setStringValue("zhujian_or_huanbao", "");
                toActivity(HbwlwActivty.class);
                break;
            case "107":
                //打开浏览器
                openBrowser(entity.getPath(), "");
                break;
            case "108":
                AppChannel.setStringValue("user_type_code", "2");
                AppChannel.setStringValue("eventsources", null);
                AppChannel.setStringValue("zhujian_or_huanbao", "1");
                toActivity(WisdomBuildActivity.class);
                break;
            case "109":
                //如果未安装则下载安装包,反之带账号打开应用
                try {
                    // If the app is not installed, its APK is downloaded and the dialog shows
                    // progress. If it is installed, its login component is started directly, with
                    // the current account, password and server address as extras and the MAIN
                    // action.
                    if (!AppUtils2.isPackageInstalled(getActivity(), "com.telchina.umms")) {
                        downloadFile(ServerSettings.get("base.chengguan.download") + "download/?pathParam=umms_apk/umms.apk", "智慧城管.apk");
                    } else {
                        Intent intent2 = new Intent();

                        ComponentName cn = new ComponentName("com.telchina.umms", "com.telchina.umms.ui.StartLogin_");
                        intent2.setComponent(cn);

                        intent2.putExtra("user", UserSession.getAccount());
                        intent2.putExtra("pwd", UserSession.getPassword());
                        intent2.putExtra("serve", ServerSettings.get("hostport.chengguan.app"));
                        intent2.setAction("android.intent.action.MAIN");
                        startActivity(intent2);
                    }
                } catch (Exception e) {
                    // Any failure while checking or launching, such as the component not being
                    // found, ends in a not-installed toast.
                    e.printStackTrace();
                    ToastUtils2.showShortToast("未安装应用！");
                }
                break;
            case "110":
                toActivity(MajorProjectMainActivity.class, intent);
                break;

            case "111":
                toActivity(UnifiedVideoActivity.class);
                break;

            case "112":

                AppChannel.setStringValue("user_type_code", "1");
                AppChannel.setStringValue("zhujian_or_huanbao", "");
                toActivity(DongChangEnvironmentActivity.class, intent);
                break;

            case "113": {
                //如果未安装则下载安装包,反之打开应用
                String appUrl = entity.getPath();
                try {
                    if (!AppUtils2.isPackageInstalled(getActivity(), "com.rk.android.xianghuxianying")) {
                        // The entry's path is used as the download URL when present; otherwise a
                        // fixed file-server URL is used. Either way the file is saved under the
                        // same APK name.
                        if (TextUtils.isEmpty(appUrl))
                            downloadFile(ServerSettings.get("base.files") + "file/down?dfsId=g2/M01/03/3D/CjoHmWDj_4KEEWNKAAAAAAAAAAA9792056", "乡呼县应.apk");
                        else
                            downloadFile(appUrl, "乡呼县应.apk");
                    } else {
                        // Installed apps are started through their launcher intent.
                        Intent applicationIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.rk.android.xianghuxianying");
                        startActivity(applicationIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToast("未安装应用！");
                }
                break;
            }

            case "114":
                toActivity(NoticeIssuedActivity.class, intent);
                break;

            case "115":
                //如果未安装则下载安装包,反之打开应用
                try {
                    if (!AppUtils2.isPackageInstalled(getActivity(), "com.myapplication1")) {
                        // Unlike 113 and 121, this case always downloads from the fixed update
                        // URL, whatever the entry's path.
                        downloadFile(ServerSettings.get("base.updates") + "update/app.apk", "重点项目.apk");
                    } else {
                        Intent applicationIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.myapplication1");
                        startActivity(applicationIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToast("未安装应用！");
                }
                break;

            case "116":
                // Placeholder entry that only shows an under-construction toast.
                ToastUtils2.showShortToast("建设中");
                break;

            case "117":
                toActivity(NotepadActivity.class, intent);
                break;

            case "118":
                Log.e("http", "menu = " + new Gson().toJson(entity));
                // The mask flag is 1 only when the entry's list elements include "masking". A null
                // or empty list, or one without that element, stores 0.
                if (entity.getListElements() != null && entity.getListElements().length > 0) {
                    if (new ArrayList<>(Arrays.asList(entity.getListElements())).contains("masking")) {
                        //口罩检测
                        SPUtils.getInstance().put("mask", 1);
                    } else {
                        SPUtils.getInstance().put("mask", 0);
                    }
                } else {
                    SPUtils.getInstance().put("mask", 0);
                }
                // The current user id is stored in shared preferences, and key_entity is replaced
                // by the entry's name together with bussType "2".
                SPUtils.getInstance().put("user_id", UserSession.getUserId());
                intent.putExtra("key_entity", entity.getName());
                intent.putExtra("bussType", "2");
                toActivity(AirXunJianActivity.class, intent);
                break;

            case "119":
                toActivity(ReportOperateActivity.class, intent);
                break;

            case "120":
                //如果未安装则下载安装包,反之打开应用
                try {
                    if (!AppUtils2.isPackageInstalled(getActivity(), "com.rk.android.zhengxie")) {
                        // Always uses a fixed file-server URL; the entry's path is not consulted.
                        downloadFile(ServerSettings.get("base.files") + "file/down?dfsId=g1/M01/00/05/CjoGqV7aFMCEJ2lHAAAAAAAAAAA9468046", "智慧政协.apk");
                    } else {
                        Intent applicationIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.rk.android.zhengxie");
                        startActivity(applicationIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToast("未安装应用！");
                }
                break;

            case "121"://远程勘验
                //如果未安装则下载安装包,反之打开应用
                String netUrl = entity.getPath();
                try {
                    if (!AppUtils2.isPackageInstalled(getActivity(), "com.rk.android.ycky")) {
                        // Same path-or-fallback choice as case 113.
                        if (TextUtils.isEmpty(netUrl))
                            downloadFile(ServerSettings.get("base.files") + "file/down?dfsId=g1/M00/00/07/CjoGqV7gzvuEe6tfAAAAAAAAAAA2229600", "远程勘验.apk");
                        else
                            downloadFile(netUrl, "远程勘验.apk");
                    } else {
                        Intent applicationIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.rk.android.ycky");
                        startActivity(applicationIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToast("未安装应用！");
                }
                break;

            case "122": //疫情服务
                toActivity(EltaLinActivity.class, intent);
                break;

            case "123": //安全应急
                // User id and type are copied into shared preferences and ent is cleared before
                // the screen starts.
                SPUtils.getInstance().put("user_id", UserSession.getUserId());
                SPUtils.getInstance().put("user_type", UserSession.getUser().getUserType());
                SPUtils.getInstance().put("ent", "");

                toActivity(SafeMainActivity.class);
                break;

            case "124":
                // Same pattern as 118: authReport is true only when the list elements include
                // "verify".
                if (entity.getListElements() != null && entity.getListElements().length > 0) {
                    if (new ArrayList<>(Arrays.asList(entity.getListElements())).contains("verify")) {
                        FuelPreferenceSetting.setAuthReport(true);
                    } else {
                        FuelPreferenceSetting.setAuthReport(false);
                    }
                } else {
                    FuelPreferenceSetting.setAuthReport(false);
                }
                toActivity(FuelMainActivity.class);
                break;

            case "202":
                toActivity(ZhccActivity.class, intent);
                break;

            default:
                // This is a plain substring test, so any path containing http, such as an https
                // address, opens the built-in browser with the entry's name as title. Every other
                // path gets an under-construction toast.
                if (entity.getPath().contains("http")) {
                    intent.putExtra("browser_title", entity.getName());
                    intent.putExtra("browser_url", entity.getPath());
                    toActivity(BrowserActivity.class, intent);
                } else {
                    ToastUtils2.showShortToast("建设中");
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent msgEvent) {
        // Only these three codes are handled; other events pass through without effect.
        switch (msgEvent.getMsgWhat()) {
            case 100038:
                // Hides the notice line and counts the event.
                noticeCount++;
                noticeLayout.setVisibility(View.GONE);
                break;

            case 100035://最新通告
                // A fresh list resets the counter. Titles are copied in list order, so the title
                // array and the list handed to NoticeClickListener line up index for index. A null
                // or empty list hides the line.
                noticeCount = 0;
                List<Notice> noticeList = (List<Notice>) msgEvent.getMsgObj();
                try {
                    if (noticeList != null && noticeList.size() > 0) {
                        noticeLayout.setVisibility(View.VISIBLE);
                        String[] noticeArray = new String[noticeList.size()];
                        for (int i = 0; i < noticeList.size(); i++) {
                            noticeArray[i] = noticeList.get(i).getTitle();
                        }
                        noticeView.setTextArraysAndClickListener(noticeArray, new NoticeClickListener(this, noticeList));
                    } else {
                        noticeLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 100015://下载完成通知
                // The message object's string form is used as the path of the downloaded file,
                // which FileOpener then opens.
                FileOpener.openFile(getActivity(), new File(msgEvent.getMsgObj().toString()));
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refreshLayout argument is not used. The request asks for the logged-in user's menu
        // permissions for this app's package, and RenriToMenuCallback handles the reply.
        RetrofitUtil_String data = new RetrofitUtil_String(getActivity(), false);
        data.sendRequest(CommonHelper.createService(RequestService.class).getUserPermission(UserSession.getUser().getLoginNm(), mActivity.getPackageName()), new RenriToMenuCallback(this));
    }


    @Override
    public void onResume() {
        // Runs every time the fragment resumes, so zhujian_or_huanbao and eventsources are reset
        // after returning from screens that changed them.
        super.onResume();
        AppChannel.setStringValue("zhujian_or_huanbao", "");
        AppChannel.setStringValue("eventsources", "2");
    }

    /**
     * Banner taps are routed to this listener but do nothing.
     */
    @Override
    public void OnBannerClick(int position) {
    }

    @Override
    public void onStart() {
        // banner is null until initData runs. Autoplay is paused in onStop and resumed here, so it
        // does not run while the fragment is hidden.
        super.onStart();
        //开始轮播
        if (banner != null)
            banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (banner != null)
            banner.stopAutoPlay();
    }

    //下载安装包并显示进度
    public final void downloadFile(String apkPath, String apkName) {
        try {
            // Every APK is saved into the same temp folder, so downloads with the same name target
            // the same file.
            String path = StorageUtils.getStoragePath("/rk_air_dongchangfu/temp") + "/";
            downloadDialog = new DownloadDialog(getActivity(), path, apkPath);
            //防止点击外侧dialog消失
            downloadDialog.show();
            downloadDialog.setCancelable(false);
            downloadDialog.setCanceledOnTouchOutside(false);
            File file = new File(path, apkName);
            // An earlier file with the same name is deleted before the download starts, so no old
            // APK stays at that path.
            if (file.exists()) {
                file.delete();
            }
            // The callback receives the APK name so that progress updates can label the dialog
            // with it.
            DownloadManager.getInstance(getActivity()).download(apkPath, path, apkName, new DownloadCallback(this, apkName));
        } catch (Exception e) {
            // Any failure in this sequence dismisses a dialog that already opened and shows an
            // under-construction toast instead.
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            Toast.makeText(getActivity(), "建设中", Toast.LENGTH_SHORT).show();
        }
    }
}
