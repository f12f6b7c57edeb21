/*
 * A dashboard with a grid menu, event counts by stage, a close rate and rows that open filtered
 * event lists. Views and click handlers are bound through ButterKnife annotations. On each
 * onResume it requests the task number and the XunJian data for the current dataType.
 * onMessageEvent fills the counters when an event with code 100276 carries a XunJian. The
 * today/all toggles change dataType and fetch again, and dataType is also forwarded to
 * ChuliListActivity so the list uses the same range.
 */
package com.rk.android.dongchangfu.ui.service.wlw;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.XunJian;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.patrol.ClockInNewActivity;
import com.rk.android.dongchangfu.ui.service.ecological.MyTasksActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.ChuliListActivity;
import com.rk.android.dongchangfu.ui.service.grid.GridLevelActivity;
import com.rk.android.dongchangfu.ui.service.grid.GridRouteActivity;
import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedVideoActivity;
import com.rk.android.dongchangfu.ui.yyyd.EntIndexActivity;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.XunJianCallback;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import adapter.HbwlwMenuAdapter;

import app.nav.AppConstants;

import app.util4.ToastUtils2;

import app.nav.UserSession;

import prefs.AppChannel;

import callback.TaskNumCallback;

public class HbwlwActivty extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.menuSGV)
    public ScrollViewForGridView menuSGV;

    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;

    @BindView(R.id.tvSb)
    public TextView tvSb;
    @BindView(R.id.tvRl)
    public TextView tvRl;
    @BindView(R.id.tvPq)
    public TextView tvPq;
    @BindView(R.id.tvQr)
    public TextView tvQr;
    @BindView(R.id.tvCl)
    public TextView tvCl;
    @BindView(R.id.tvSh)
    public TextView tvSh;
    @BindView(R.id.tvJa)
    public TextView tvJa;
    @BindView(R.id.tvYja)
    public TextView tvYja;
    @BindView(R.id.tvCount)
    public TextView tvCount;

    @BindView(R.id.jalTV)
    public TextView jalTV;
    @BindView(R.id.jalProgress)
    public ProgressBar jalProgress;
    @BindView(R.id.jaTV)
    public TextView jaTV;

    @BindView(R.id.bannerIV)
    public ImageView bannerIV;



    @BindView(R.id.view5)
    public View view5;
    @BindView(R.id.view6)
    public View view6;
    @BindView(R.id.view7)
    public View view7;
    @BindView(R.id.view8)
    public View view8;
    @BindView(R.id.view9)
    public View view9;

    @BindView(R.id.lyList5)
    public LinearLayout lyList5;
    @BindView(R.id.lyList6)
    public LinearLayout lyList6;
    @BindView(R.id.lyList7)
    public LinearLayout lyList7;
    @BindView(R.id.lyList8)
    public LinearLayout lyList8;
    @BindView(R.id.lyList9)
    public LinearLayout lyList9;
    @BindView(R.id.lyList10)
    public LinearLayout lyList10;
    @BindView(R.id.lyList11)
    public LinearLayout lyList11;
    @BindView(R.id.lyList12)
    public LinearLayout lyList12;



    /**
     * Starts as today; getData reads it, the today/all toggles change it, and startChuliList
     * forwards it.
     */
    public String dataType = AppConstants.DATA_TYPE_TODAY;

    public HbwlwMenuAdapter adapter;
    public List<MenuEntity> menuList = new ArrayList<>();

    public boolean dataFlag = false;

    @Override
    public int setLayout() {
        return R.layout.activity_hbwlwpt;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        // The menu names are also the keys that onItemClick switches on, so renaming an entry here
        // breaks its navigation unless the matching case changes too.
        CommonHelper.addMenuEntity(R.drawable.ico_hbwl_menu_item1, "云图", menuList);
        CommonHelper.addMenuEntity(R.drawable.ico_hbwl_menu_item3, "网格员轨迹", menuList);
        CommonHelper.addMenuEntity(R.drawable.ico_hbwl_menu_item4, "环保视联网", menuList);
        CommonHelper.addMenuEntity(R.drawable.ico_hbwl_menu_item6, "事件上报", menuList);
        CommonHelper.addMenuEntity(R.drawable.ico_hbwl_menu_item7, "污染源巡查", menuList);
        menuList.add(new MenuEntity(R.drawable.ico_hbwl_menu_item8, "事件统计"));


        adapter = new HbwlwMenuAdapter(this, menuList);
        menuSGV.setAdapter(adapter);


        // Shows the indicator under the today toggle, matching the default dataType.
        view2.setVisibility(View.VISIBLE);//默认显示
    }

    @Override
    public void initListener() {
        menuSGV.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event.getMsgWhat() == 100276) {
            XunJian bean = (XunJian) event.getMsgObj();
            if (bean != null) {//各种数量

                // Appending "" turns each numeric count into text for setText.
                tvSb.setText(bean.getToBeReport() + "");
                tvRl.setText(bean.getToBeClaim() + "");
                tvPq.setText(bean.getToBeDispatched() + "");
                tvQr.setText(bean.getToBeSure() + "");
                tvCl.setText(bean.getToBeDell() + "");
                tvSh.setText(bean.getToBeAudit() + "");
                tvJa.setText(bean.getToBeClosed() + "");
                tvYja.setText(bean.getHasBeenClosed() + "");


                //结案率
                float progress = Float.valueOf(bean.getHasBeenClosed()) / Float.valueOf(bean.getTotalEvent()) * 100;
                jaTV.setText(CommonHelper.newBuilderSingle("结案率").append(bean.getHasBeenClosed()).append("/").append(bean.getTotalEvent()).toString());
                // Example: 3 closed of 8 total gives 3/8*100 = 37.5, shown as "37.50%" with the
                // bar at 37. With 0 closed the label is fixed at "0.0%"; if the total is also 0,
                // progress is NaN and its int cast gives 0.
                if (bean.getHasBeenClosed() == 0) {
                    jalTV.setText("0.0%");
                } else {
                    jalTV.setText(String.format("%.2f", progress) + "%");
                }

                // The int cast truncates the percentage, so 37.5 becomes 37.
                jalProgress.setProgress((int) progress);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume without a loading indicator, so the task number refreshes when the
        // user returns to this screen.
        new RetrofitUtil_String(this, false)
                .sendRequest(CommonHelper.createRetrofitReport(RequestService.class).getTaskNum(UserSession.getUserId()), new TaskNumCallback(this));
        getData(dataType);


    }

    //  今日 <--> 全部，数据重新请求获取显示
    @OnClick({R.id.todayLL, R.id.allLL, R.id.llTask})
    public void getData(View view) {
        // todayLL and allLL set dataType, swap which indicator view is visible and fetch again;
        // llTask opens the task screen and leaves dataType unchanged.
        switch (view.getId()) {
            case R.id.todayLL:
                dataType = AppConstants.DATA_TYPE_TODAY;
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                getData(dataType);
                break;
            case R.id.allLL:
                dataType = AppConstants.DATA_TYPE_ALL;
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                getData(dataType);
                break;
            case R.id.llTask://任务管理界面
                toActivity(MyTasksActivity.class);

                break;
        }
    }

    public final void getData(String type) {
        // The callback carries the activity, a show-loading flag of true and the data type, and
        // the request takes the callback's xunJianId as its last argument.
        XunJianCallback callback = new XunJianCallback(this, true, type);
        try {
            // When the user has no ZJ institution id, the call goes through the report service;
            // otherwise it uses the ZJ_ins service with the same arguments. Any exception is
            // printed and swallowed, so the screen keeps its previous numbers.
            new RetrofitUtil_String(callback.activity, callback.showLoading)
                    .sendRequest(TextUtils.isEmpty(UserSession.getZjInsId())
                            ? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
                            .getXunJianData(17, UserSession.getUserId(), AppChannel.getChannelId(), "", callback.xunJianId)
                            : RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
                            .getXunJianData(17, UserSession.getUserId(), AppChannel.getChannelId(), "", callback.xunJianId), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点击按钮跳转
    @OnClick({R.id.lyList5, R.id.lyList6, R.id.lyList7, R.id.lyList8, R.id.lyList9,
            R.id.lyList10, R.id.lyList11, R.id.lyList12})
    public void onClick(View v) {

        // Each row first checks that the login info is complete; if not, it shows a toast and
        // breaks without navigating. Rows 5 to 12 map to types 0, 6, 1, 5, 2, 3, 4, 7, which are
        // not in sequence.
        switch (v.getId()) {

            case R.id.lyList5:
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    break;
                }

                startChuliList(0);
                break;

            case R.id.lyList6:
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    break;
                }
                startChuliList(6);
                break;

            case R.id.lyList7:
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    break;
                }
                startChuliList(1);
                break;

            case R.id.lyList8:
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    break;
                }
                startChuliList(5);
                break;

            case R.id.lyList9:
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    break;
                }
                startChuliList(2);
                break;
            case R.id.lyList10:
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    break;
                }
                startChuliList(3);
                break;

            case R.id.lyList11:
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    break;
                }
                startChuliList(4);
                break;

            case R.id.lyList12:
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    break;
                }
                startChuliList(7);
                break;


        }
    }

    /**
     * 打开事件处理列表
     *
     * @param chuli_type 处理类型
     */
    public final void startChuliList(int chuli_type) {
        // The list screen receives the type under "chuli_type" and the current today/all range
        // under "key_entity".
        Intent intent = new Intent();
        intent.putExtra("chuli_type", chuli_type);
        intent.putExtra("key_entity", dataType);
        intent.setClass(this, ChuliListActivity.class);
        startActivity(intent);

        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @OnClick(2131298020)
    public void doBack() {
        doFinish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items that are not MenuEntity are ignored. Dispatch then reads the name from menuList at
        // the same position, so adapter positions must line up with menuList.
        Adapter adapter = parent.getAdapter();
        Object item = adapter.getItem(position);
        if (!(item instanceof MenuEntity)) return;

        switch (menuList.get(position).getName()) {
            case "打卡":
                toActivity(ClockInNewActivity.class);
                break;
            case "云图":
                toActivity(EnvYunTuActivity.class);
                break;
            case "网格员轨迹":
                toActivity(GridRouteActivity.class);
                break;
            case "网格员考勤":
                toActivity(GridLevelActivity.class);
                break;
            case "事件上报":
                toActivity(AirReportActivity.class);
                break;
            case "污染源巡查":
                toActivity(EntIndexActivity.class);
                break;
            case "事件统计":
                Intent intent = new Intent();
                intent.putExtra("key_entity", dataFlag);
                toActivity(SjzxActivity.class, intent);
                break;

            case "环保视联网":
                // The video screen opens only when the stored "menu_index" text contains "综治视联网";
                // otherwise a no-permission toast is shown.
                String jurisdiction = AppChannel.getStringValue("menu_index");
                if (jurisdiction.contains("综治视联网")) {//权限
                    toActivity(UnifiedVideoActivity.class);
                } else {
                    ToastUtils2.showShortToast("无权限");
                }
                break;
        }
    }

}
