/*
 * Shows the OA office menu as a four-column grid under a banner. The cached copy is shown first,
 * and the menu is reloaded from the server on every resume and pull-to-refresh. A successful load
 * appends two fixed entries, shows the list and caches it as JSON under "OA_MENU", which initData
 * reads back on the next launch. A tapped item opens an OA screen, a page in the in-app browser,
 * or a separate app. A missing app is downloaded as an APK behind a progress dialog, which the
 * download listener's runnables update through the downloadDialog field.
 */
package com.rk.android.dongchangfu.ui.service.zhbg;

import com.rk.android.dongchangfu.http.ServerSettings;
import app.json.CommonHelper;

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

import app.nav.AppUtils2;
import app.nav.UserSession;

import app.util4.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ZhbgAdapter;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_oa.constant.OAPreferenceSetting;
import com.rk.android.module_oa.entity.OAMsgData;
import com.rk.android.module_oa.entity.ZhbgBean;
import com.rk.android.module_oa.http.OAApi;
import com.rk.android.module_oa.ui.GovBrowserActivity;
import com.rk.android.module_oa.ui.process.OAMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dialog.picker.DownloadDialog;

import download.DownloadManager;

import storage.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZhbgActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ZhbgAdapter adapter;
    /**
     * Assigned in downloadFile before the download starts; the progress runnables read it through
     * the listener.
     */
    public DownloadDialog downloadDialog;//进度条

    @Override
    public int setLayout() {
        return R.layout.activity_zhbg;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        setTitle(getIntent().getStringExtra("key_entity_1"));
        String userInfo = new Gson().toJson(UserSession.getUser());
        // Stores the current user as JSON in the OA preferences; launchApp later reads the user
        // name back from there.
        OAPreferenceSetting.setUser(userInfo);

        adapter = new ZhbgAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        View header = LayoutInflater.from(this).inflate(R.layout.module_oa_layout_zhbg_header,
                (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(header);
        ImageView bannerIV = header.findViewById(R.id.bannerIV);
        // Multiplying before dividing keeps the 279:691 ratio in integer math; e.g. a 1080 px
        // screen with 20 dp at 60 px gives (1080 − 60) × 279 / 691 = 411. The result is applied as
        // the banner's height.
        int width = (AppUtils2.getScreenWidth(this) - AppUtils2.dpToPx(this, 20.0F)) * 279 / 691;
        bannerIV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setReboundDuration(100);
        refreshLayout.setEnableRefresh(true);


        // Shows the last cached menu at once; when nothing is cached the grid stays empty until
        // loadMenu returns.
        String result = SPUtils.getInstance().getString("OA_MENU");
        if (!TextUtils.isEmpty(result)) {
            Log.e("http", "1");
            // The cache holds a JSON array, so it is parsed to ZhbgBean[] and copied into a
            // mutable ArrayList for the adapter.
            ZhbgBean[] data = CommonHelper.fromJsonClass(result, ZhbgBean[].class);
            ArrayList<ZhbgBean> list = new ArrayList<>(Arrays.asList(data));
            adapter.setNewData(list);
        }
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field; a null item stops the click.
                ZhbgBean item = ZhbgActivity.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
                onMenuItemClick(item);
            }
        });
    }

    @OnClick(R.id.tvTel)
    public void doCall() {
        AppUtils2.dialPhone(this, "00000000000");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so the menu is fetched
        // without a pull.
        loadMenu();
    }

    /**
     * 获取OA表单审核数量信息、OA菜单
     */
    public final void loadMenu() {

        // The command string selects the server action and the stored token sid goes with it; the
        // response passes through RxHelper.handleResult before reaching the subscriber.
        OAApi.oaApiService().getMenu("com.actionsoft.apps.rockontrol.waitpage_getTaskCountNew", OAPreferenceSetting.getTokenSid())
                .compose(RxHelper.handleResult()).subscribe(new RxSubscriber<OAMsgData<List<ZhbgBean>>>(this, false) {

            @Override
            public void onFailure(Throwable t, String message) {
                // The null check covers a callback arriving after the binding's unbind has cleared
                // refreshLayout.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Messages equal to "未知错误" (unknown error) are suppressed; every other message,
                // including the one passed from onSuccess, is toasted.
                if (!"未知错误".equals(message)) {
                    ToastUtils2.showShortToast(message);
                }
            }

            @Override
            public void onSuccess(OAMsgData<List<ZhbgBean>> menuMsgDatas) {

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // A null response or an empty list counts as failure: onFailure is called with a
                // null throwable and the refresh hint text.
                if (menuMsgDatas != null
                        && menuMsgDatas.getData() != null
                        && menuMsgDatas.getData().size() > 0) {

                    List<ZhbgBean> menuDataList = new ArrayList<>();
                    menuDataList.addAll(menuMsgDatas.getData());
                    // The two fixed entries follow the server items and are matched by title in
                    // onMenuItemClick, which launches separate apps for them.
                    menuDataList.add(new ZhbgBean("工作交流"));
                    menuDataList.add(new ZhbgBean("日程管理"));
                    adapter.setNewData(menuDataList);
                    Log.e("http", "2");
                    // The cached copy includes the two appended entries, so initData shows them
                    // too.
                    SPUtils.getInstance().put("OA_MENU",new Gson().toJson(menuDataList));

                } else {
                    onFailure(null, "获取菜单失败，请刷新");
                }
            }
        });

    }

    public final void onMenuItemClick(ZhbgBean item) {
        String title = item.getName();

        // These three titles are matched by exact text and return early; every other title opens a
        // web page.
        if ("我的中心".equals(title)) {
            AppUtils2.startActivityWithAnim(this, OAMainActivity.class);
            return;
        } else if ("工作交流".equals(title)) {
            launchApp("com.actionsoft.apps.network.android");
            return;
        } else if ("日程管理".equals(title)) {
            launchApp("com.actionsoft.apps.calendar.android");
            return;
        }

        String url = "";
        // The OA base address from ServerSettings prefixes both page URLs.
        String ip = ServerSettings.get("base.oa");
        if ("传阅任务".equals(title)) {
            String suffix = "r/w?cmd=com.actionsoft.apps.rockontrol.waitpage.h5_read";
            // The read-task page URL ends with an empty "&sid=" parameter and carries no process
            // ids.
            url = CommonHelper.concatThree(ip, suffix, "&sid=");

        } else {
            String suffix = "r/w?cmd=com.actionsoft.apps.rockontrol.waitpage.h5_home"
                    + "&processDefId=";
            // Other items append their process definition ids and then "&sid=", giving base +
            // "r/w?cmd=…h5_home&processDefId=" + ids + "&sid=".
            url = CommonHelper.newBuilderTwo(ip, suffix).append(item.getProcessDefIds()).append("&sid=").toString();

        }

        Intent extra = new Intent();
        extra.putExtra("browser_title", title);
        extra.putExtra("browser_url", url);
        // The browser activity receives title, URL and token type as extras.
        extra.putExtra("token_type", "mobileweb");

        AppUtils2.startActivityWithIntent(this, GovBrowserActivity.class, extra);
    }

    /**
     * 拉起三方app
     *
     * @param packageName 包名
     */
    public final void launchApp(String packageName) {
        try {
            // When the app is absent its APK is fetched from the OA download server and the method
            // returns without launching anything.
            if (!AppUtils2.isPackageInstalled(this, packageName)) {
                // The URL carries the token sid and the package name as appId; the file is saved
                // as packageName + ".apk".
                String downloadUrl = ServerSettings.get("base.oa.download") + "r/df?groupValue=mobileInstall&fileValue=apk&sid=" + OAPreferenceSetting.getTokenSid()
                        + "&repositoryName=%21appresource&appId=" + packageName + "&attachment=true&fileName=install.apk&lastModified=0&groupValue=mobileInstall&fileValue=apk";
                downloadFile(downloadUrl, packageName + ".apk");//OA的
                return;
            }

            // The package name doubles as the intent action, and setPackage limits resolution to
            // that app.
            Intent zhbgIntent = new Intent(packageName);
            zhbgIntent.setPackage(packageName);
            // The same OA base address is sent as both "domain" and "server", and the same token
            // sid as both "token" and "sid".
            zhbgIntent.putExtra("domain", ServerSettings.get("base.oa"));
            zhbgIntent.putExtra("token", OAPreferenceSetting.getTokenSid());
            zhbgIntent.putExtra("server", ServerSettings.get("base.oa"));
            zhbgIntent.putExtra("sid", OAPreferenceSetting.getTokenSid());
            zhbgIntent.putExtra("uid", OAPreferenceSetting.getUser().getUserName());
            startActivity(zhbgIntent);
        } catch (Exception e) {
            // Any failure, such as no activity handling the action, is only printed and nothing is
            // shown to the user.
            e.printStackTrace();
        }
    }


    public final void downloadFile(String url, String fileName) {
        try {
            // Downloads go to a fixed temp folder under the path from StorageUtils, with a
            // trailing slash added.
            String saveDir = StorageUtils.getStoragePath("/rk_air_dongchangfu/temp") + "/";
            // The dialog is assigned to the field before the download starts so the listener's
            // runnables find it.
            downloadDialog = new DownloadDialog(this, saveDir, url);
            downloadDialog.show();
            downloadDialog.setCancelable(false);//点击框外和返回键都不能取消
            downloadDialog.setCanceledOnTouchOutside(false);

            File file = new File(saveDir, fileName);
            // An existing file of the same name is deleted first so the download writes a fresh
            // copy.
            if (file.exists()) {
                file.delete();
            }

            //初始化下载服务
            DownloadManager.getInstance(this)
                    .download(url, saveDir, fileName, new OaApkDownloadListener(this, fileName));
        } catch (Exception e) {
            // Any exception while preparing or starting the download shows the "建设中" (under
            // construction) toast instead.
            Toast.makeText(this, "建设中", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent eventMessage) {

    }
}
