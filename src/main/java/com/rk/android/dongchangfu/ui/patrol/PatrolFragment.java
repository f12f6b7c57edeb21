/*
 * Shows a three-column grid of fourteen patrol menu tiles and routes each tap to a screen or a
 * permission check. `showMenus` rebuilds the tiles from `menuTitles`, and only the four tiles at
 * indices 3–6 carry counts taken from a `XunJian` object. `onResume` requests fresh inspection
 * data through `PatrolInspectionCallback`, which is handed this fragment, and starts
 * `TimingService`. `initView` creates the adapter and registers a screen on/off/unlock receiver on
 * the application context, and `onDestroy` unregisters it. `initData` and `initListener` both use
 * `adapter`, so `initView` must run before them.
 */
package com.rk.android.dongchangfu.ui.patrol;

import com.rk.android.dongchangfu.http.ServerSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.PatrolAdapter;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.PatrolMenu;
import com.rk.android.dongchangfu.entity.ecological.XunJian;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.keep_alive.broadcast.ScreenObserverReceiver;
import com.rk.android.dongchangfu.keep_alive.service.TimingService;
import com.rk.android.dongchangfu.ui.addressbook.ContactActivity;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.ecological.DongChangEnvironmentActivity;
import com.rk.android.dongchangfu.ui.service.ecological.MyTasksActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.ChuliListActivity;
import com.rk.android.dongchangfu.ui.service.wlw.SjzxActivity;
import com.rk.android.dongchangfu.ui.service.zhsq.WisdomCommunityActivity;
import com.rk.android.dongchangfu.ui.yyyd.EntIndexActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module.grid.ui.AirXunJianActivity;
import com.rk.android.module_oa.ui.GovBrowserActivity;

import app.util2.AppHelper;

import app.json.CommonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.PatrolInspectionCallback;
import app.dialog.PatrolScreenListener;
import app.dialog.PatrolTaskNumCallback;

import prefs.AppChannel;

import app.nav.AppConstants;
import app.nav.UserSession;

import app.util4.ToastUtils2;

public class PatrolFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Tile order in `showMenus` and the dispatch in `onItemClick` both index this array, so
     * reordering or renaming an entry changes both the label and the branch it reaches. Entries
     * 11–13 are also the names passed to `AppHelper.findMenuByName`.
     */
    public String[] menuTitles = {"打卡","我要上报","污染源巡查","认领中","审核中","处理中","结案中","我的任务","事件中心","通讯录","乡呼县应","东昌环保","环境监管","智慧社区"};
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public PatrolAdapter adapter;
    /**
     * Registered on the application context rather than the activity, so it stays registered until
     * `onDestroy` explicitly removes it.
     */
    public ScreenObserverReceiver screenReceiver;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.patrol_fragment, container, false);
    }

    @Override
    public void initData() {
        // Renders the grid at once with a fresh `XunJian`, before any result from the request sent
        // in `onResume`.
        showMenus(new XunJian());
    }
    
    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
    }
    
    @Override
    public void initView(View view) {
        adapter = new PatrolAdapter(new ArrayList<PatrolMenu>());
        // Three columns: the fourteen tiles fill four full rows plus a fifth row holding two.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        //屏幕锁屏、解锁监听回调
        screenReceiver = new ScreenObserverReceiver(new PatrolScreenListener(this));
        Context context = BaseApplication.getAppContext();
        if (context != null && screenReceiver != null) {
            try {
                IntentFilter filter = new IntentFilter();
                //亮屏/灭屏/解锁
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_USER_PRESENT);
                // A registration failure is swallowed, leaving the receiver unregistered;
                // `onDestroy` tolerates that case through its own catch.
                context.registerReceiver(screenReceiver, filter);
            } catch (Exception ignored) {

            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = BaseApplication.getAppContext();
        if (context != null && screenReceiver != null) {
            try {
                // `unregisterReceiver` throws `IllegalArgumentException` for a receiver that was
                // never registered, for example when registration in `initView` failed; the catch
                // absorbs it.
                context.unregisterReceiver(screenReceiver);
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // `position` indexes the list last set by `showMenus`, so the entry is matched by its name
        // rather than by position.
        PatrolMenu entity = ((List<PatrolMenu>) adapter.getData()).get(position);
        if (entity.getName().equals(menuTitles[0])) {  //打卡
            toActivity(ClockInNewActivity.class);
        } else if (entity.getName().equals(menuTitles[1])) {  //我要上报
            toActivity(AirReportActivity.class);
        } else if (entity.getName().equals(menuTitles[2])) {  //污染源巡查

            toActivity(EntIndexActivity.class);
        } else if (entity.getName().equals(menuTitles[3])) {  //认领中
            // Each of the four count tiles opens the same list screen and differs only in the
            // `chuli_type` code passed: 6, 3, 2 or 4.
            openChuliList(6);
        } else if (entity.getName().equals(menuTitles[4])) {  //审核中
            openChuliList(3);
        } else if (entity.getName().equals(menuTitles[5])) {  //处理中
            openChuliList(2);
        } else if (entity.getName().equals(menuTitles[6])) {  //结案中
            openChuliList(4);
        } else if (entity.getName().equals(menuTitles[7])) {  //我的任务
            toActivity(MyTasksActivity.class);
        } else if (entity.getName().equals(menuTitles[8])) {  //事件中心
            toActivity(SjzxActivity.class);
        } else if (entity.getName().equals(menuTitles[9])) {  //通讯录
            Contact addressBookRoot = new Contact();
            // Root contact passed under `entity_key` so the contact screen opens at this fixed
            // node.
            addressBookRoot.setOid("100056");
            addressBookRoot.setDeptName("通讯录");
            intent.putExtra("entity_key", addressBookRoot);
            toActivity(ContactActivity.class, intent);
        } else if (entity.getName().equals(menuTitles[10])) {  //乡呼县应

            // Access to this tile is decided by the names of the child menus found in the stored
            // menu JSON.
            String menuName = "";
            try {
                String subMenus = UserSession.getMenuJson();
                // Gson returns null for a null JSON string, so `Arrays.asList` then throws; that
                // exception, and any parse error, is caught and leaves `menuName` empty, which
                // ends in the no-permission toast.
                List<Menu> menuList = new ArrayList<>(Arrays.asList(new Gson().fromJson(subMenus, Menu[].class)));

                List<Menu> child_menu = new ArrayList<>();

                // If several top-level menus have `bh` "1", only the last one's children survive,
                // because the list is cleared before each copy.
                for(int i = 0; i<menuList.size();i++){
                    if(menuList.get(i).getBh().equals("1")){
                        child_menu.clear();
                        child_menu.addAll(menuList.get(i).getList());
                    }
                }

                // Builds a comma-joined name list, skipping null entries and empty names; children
                // "A" and "B" give "A,B".
                for(Menu entity_tem:child_menu){
                    if(null != entity_tem){
                        if(!TextUtils.isEmpty(entity_tem.getName())){
                            if(TextUtils.isEmpty(menuName)){
                                menuName = entity_tem.getName();
                            }else{
                                menuName = menuName + "," + entity_tem.getName();
                            }
                        }
                    }
                }
            }catch (Exception e){
            }

            // A substring test, so any child whose name contains the title grants access.
            if(menuName.contains("乡呼县应")) {
                Intent xiang_hu_xian_ying_intent = new Intent();
                xiang_hu_xian_ying_intent.putExtra("browser_title", "乡呼县应");
                // The page address is the `base.oa` server setting followed by a fixed path and
                // query.
                xiang_hu_xian_ying_intent.putExtra("browser_url",
                        ServerSettings.get("base.oa") + "r/w?cmd=com.actionsoft.apps.sdgl.sdglpage.h5_home&processDefId=obj_54b8f5323bf44306ac97981b77d70798&sid=");
                xiang_hu_xian_ying_intent.putExtra("token_type", "mobileweb");
                toActivity(GovBrowserActivity.class, xiang_hu_xian_ying_intent);
            }else{
                ToastUtils2.showShortToast("无权限");
            }
        } else if (entity.getName().equals(menuTitles[11])) {  //东昌环保

            // A null result means the user's menus do not include this entry, so the user gets a
            // toast and no screen opens.
            Menu menu = AppHelper.findMenuByName(menuTitles[11]);
            if (menu == null) {
                ToastUtils2.showShortToast("无权限");
                return;
            }

            intent.putExtra("key_entity", menu);
            // Both `AppChannel` values are overwritten before every launch of this screen.
            AppChannel.setStringValue("user_type_code", "1");
            AppChannel.setStringValue("zhujian_or_huanbao", "");
            toActivity(DongChangEnvironmentActivity.class, intent);
        } else if (entity.getName().equals(menuTitles[12])) {  //环境监管
            Menu zhghsq = AppHelper.findMenuByName(menuTitles[12]);
            if (zhghsq == null) {
                ToastUtils2.showShortToast("无权限");
                return;
            }
            // `mask` becomes 1 only when the menu's list elements include "masking"; a null or
            // empty array, or any other content, stores 0. It is written on every tap, so no
            // earlier value is left behind.
            if(null != zhghsq.getListElements() && zhghsq.getListElements().length>0){
                List<String> mList = new ArrayList<>(Arrays.asList(zhghsq.getListElements()));
                if(mList.contains("masking")){
                    SPUtils.getInstance().put("mask", 1);
                }else{
                    SPUtils.getInstance().put("mask", 0);
                }
            }else{
                SPUtils.getInstance().put("mask", 0);
            }
            // The current user id is stored in the same `SPUtils` store before launching.
            SPUtils.getInstance().put("user_id", UserSession.getUserId());
            intent.putExtra("bussType", "2");
            intent.putExtra("key_entity", zhghsq.getName());
            toActivity(AirXunJianActivity.class, intent);
        } else if (entity.getName().equals(menuTitles[13])) {  //智慧社区
            Menu zhsq = AppHelper.findMenuByName(menuTitles[13]);
            if (zhsq == null) {
                ToastUtils2.showShortToast("无权限");
                return;
            }
            intent.putExtra("browser_title", zhsq.getName());
            intent.putExtra("browser_url", zhsq.getPath());
            toActivity(WisdomCommunityActivity.class, intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the counts are re-requested each time the fragment becomes
        // visible again.
        RequestService requestService = CommonHelper.createRetrofitReport(RequestService.class);
        new RetrofitUtil_String(getActivity(), false).sendRequest(
                requestService.getXunJianData(17, UserSession.getUserAccount(), AppChannel.getChannelId(),
                        "", AppConstants.XUN_JIAN_PARAM), new PatrolInspectionCallback(this));

        Context context = BaseApplication.getAppContext();
        if (context != null) {
            try {
                Intent serviceJob = new Intent(context, TimingService.class);
                // From API 26 (Android O), `startService` can throw `IllegalStateException` when
                // the app is in the background, so `startForegroundService` is used there. Any
                // failure is swallowed, and the fragment continues without the service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceJob);
                }else{
                    context.startService(serviceJob);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Static entry point that lets holders of a fragment reference, such as callbacks, re-render
     * the tiles with new counts.
     */
    public static void applyXunJian(PatrolFragment patrolFragment, XunJian xunJian) {
        patrolFragment.showMenus(xunJian);
    }

    public final void showMenus(XunJian xunJian) {
        // A null result is replaced with a fresh object, so the count getters below are never
        // called on null.
        if (xunJian == null) xunJian = new XunJian();
        List<PatrolMenu> list = new ArrayList<>();
        list.add(new PatrolMenu(R.drawable.patrol_daka, menuTitles[0], 0));
        list.add(new PatrolMenu(R.drawable.patrol_shangbao, menuTitles[1], 0));
        list.add(new PatrolMenu(R.drawable.patrol_xuncha, menuTitles[2], 0));
        list.add(new PatrolMenu(R.drawable.patrol_dairenling, menuTitles[3], xunJian.getToBeClaim()));
        list.add(new PatrolMenu(R.drawable.patrol_daishenhe, menuTitles[4], xunJian.getToBeAudit()));
        list.add(new PatrolMenu(R.drawable.patrol_daichuli, menuTitles[5], xunJian.getToBeDell()));
        list.add(new PatrolMenu(R.drawable.patrol_daijiean, menuTitles[6], xunJian.getToBeClosed()));
        list.add(new PatrolMenu(R.drawable.patrol_renwu, menuTitles[7], 0));

        list.add(new PatrolMenu(R.drawable.patrol_tianjia, menuTitles[8], 0));
        list.add(new PatrolMenu(R.drawable.patrol_address_book, menuTitles[9], 0));

        list.add(new PatrolMenu(R.drawable.service_xhxy, menuTitles[10], 0));

        list.add(new PatrolMenu(R.drawable.patrol_dongchanghuanbao, menuTitles[11], 0));
        list.add(new PatrolMenu(R.drawable.patrol_hjjg, menuTitles[12], 0));
        list.add(new PatrolMenu(R.drawable.patrol_zhsq, menuTitles[13], 0));

        // Replaces the adapter's whole data set on each call rather than updating single tiles.
        adapter.setNewData(list);
    }

    /**
     * Requests task counts for the current account; the response is handled by
     * `PatrolTaskNumCallback`, which is given the fragment.
     */
    public static void loadTaskNum(PatrolFragment patrolFragment) {
        RequestService requestService = CommonHelper.createRetrofitReport(RequestService.class);
        new RetrofitUtil_String(patrolFragment.getActivity(), false).sendRequest(
                requestService.getTaskNum(UserSession.getUserAccount()), new PatrolTaskNumCallback(patrolFragment));
    }

    /**
     * Opens the list screen, passing the given code as the `chuli_type` extra.
     */
    public final void openChuliList(int chuli_type) {
        Intent intent = new Intent();
        intent.putExtra("chuli_type", chuli_type);
        toActivity(ChuliListActivity.class, intent);
    }

}
