/*
 * Home screen of the safety-check module. It shows a grid of nine menu entries, a closure-rate
 * progress bar, per-status event counters and a pending-task badge. `initUI` fills the menu. Every
 * `onResume` sends two requests with the stored `user_id`: one fills the rate and counters through
 * `showData`, the other sets the badge through `showNumData`. Menu clicks are dispatched on the
 * entry's display name, so renaming an entry in `initUI` also requires changing the matching case.
 */
package com.rk.android.module_yingji.ui;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventStateCount;
import com.rk.android.module.grid.entity.PageInfo;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.entity.XunJian;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.ui.TaskActivity;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.adapter.MenuGridViewItemAdapter;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.constant.YingJiConstant;
import com.rk.android.dongchangfu.ui.yyyd.EntIndexActivity;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class SafeCheckHomeActivity extends YingJiBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R2.id.bannerIV)
    public ImageView bannerIV;
    @BindView(R2.id.menuSGV)
    public ScrollViewForGridView menuSGV;

    public MenuGridViewItemAdapter menuAdapter;
    public String flag = YingJiConstant.EVENT_TYPE_1;
    public List<MenuEntity> itemList = new ArrayList<>();
    public boolean isWryUser = false;

    //两个view
    @BindView(R2.id.view1)
    public View view1;
    @BindView(R2.id.view2)
    public View view2;

    //结案率进度条
    @BindView(R2.id.ja_tv)
    public TextView jaTV;
    @BindView(R2.id.jal_tv)
    public TextView jalTV;
    @BindView(R2.id.jal_progress)
    public ProgressBar jalProgress;
    //统计数量tv
    @BindView(R2.id.tv_yja)
    public TextView tvYja;
    @BindView(R2.id.tv_dpq)
    public TextView tvDpq;
    @BindView(R2.id.tv_drl)
    public TextView tvDrl;
    @BindView(R2.id.tv_dja)
    public TextView tvDja;
    @BindView(R2.id.tv_dsp)
    public TextView tvDsp;
    @BindView(R2.id.tv_dcl)
    public TextView tvDcl;
    @BindView(R2.id.tv_bjz)
    public TextView tvBjz;
    @BindView(R2.id.tv_dff)
    public TextView tvDff;
    @BindView(R2.id.tv_count)
    public TextView tvCount;

    //网格监督员请求数据，展示
    private void getData(){
        // Fetches the XunJian summary for the stored user. Null data leaves every view as it was.
        new RetrofitUtil_Data<XunJian>(this, false) {
            @Override
            public void success(DataResult<XunJian> response) {
                if (response.getData() == null) return;
                XunJian xunJian = response.getData();
                showData(xunJian);
            }
            @Override
            public void failed(String s) {
                ToastUtils2.showShortToast(s);
            }
        }.sendRequest(CommonHelper.createGridService(RequestServiceGrid.class)
                .getXunJianData(SPUtils.getInstance().getString("user_id"), "6df7ed231c3344bda763389e152c8261"));
    }

    //请求待办数量
    private void getTaskNum(){
        new RetrofitUtil_Data<PageInfo<TaskInfo>>(this,false) {
            @Override
            public void success(DataResult<PageInfo<TaskInfo>> response) {
                if (response.getData() == null) {
                    return;
                }
                showNumData(response.getData());
            }
            @Override
            public void failed(String errMsg) {}
        }.sendRequest(CommonHelper.createGridService(RequestServiceGrid.class)
                .getWorkList(SPUtils.getInstance().getString("user_id"), SPUtils.getInstance().getInt("mask"), 1, Integer.MAX_VALUE));
    }

    private void showData(XunJian xunJian){
        try {
            jaTV.setText("结案率："+xunJian.getHasBeenClosed()+" / " + xunJian.getTotalEvent());

            jalTV.setText(xunJian.getComplateRate()+"%");
            // Rounds the rate to the nearest whole percent for the bar; for example, 66.7 gives
            // 67.
            Long aLong = Math.round(xunJian.getComplateRate());
            jalProgress.setProgress(aLong.intValue());

            // Only codes "7" (tvYja) and "8" (tvDja) are read, and other codes are ignored. If the
            // list is non-empty but lacks one of these codes, that view keeps its previous text.
            if (xunJian.getEventStatusSta() != null && xunJian.getEventStatusSta().size() > 0) {
                for (EventStateCount eventStateCount : xunJian.getEventStatusSta()) {
                    if ("7".equals(eventStateCount.getCode())) tvYja.setText(String.valueOf(eventStateCount.getNum()));
                    else if ("8".equals(eventStateCount.getCode()))
                        tvDja.setText(String.valueOf(eventStateCount.getNum()));
                }
            } else {
                tvYja.setText("0");
                tvDja.setText("0");
            }
            // The six remaining counters are always set to "0" here, whatever the response holds.
            tvDcl.setText("0");
            tvDpq.setText("0");
            tvBjz.setText("0");
            tvDsp.setText("0");
            tvDrl.setText("0");
            tvDff.setText("0");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showNumData(PageInfo<TaskInfo> response) {
        // The badge count is the size of the returned list. For example, 3 tasks show "3", and 0
        // tasks hide the badge.
        int total = response.getList().size();
        if (total > 0){
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(total+"");
        }else {
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_check_home;
    }

    @Override
    public void initUI() {
        itemList.add(new MenuEntity(R.drawable.module_yingji_safe_home_menu1, "云图"));
        itemList.add(new MenuEntity(R.drawable.module_yingji_safe_home_menu2, "执法人员考勤"));
        itemList.add(new MenuEntity(R.drawable.module_yingji_safe_home_menu3, "执法人员轨迹"));
        itemList.add(new MenuEntity(R.drawable.module_yingji_safe_home_menu4, "在线监控"));
        itemList.add(new MenuEntity(R.drawable.module_yingji_safe_home_menu5, "打卡"));
        itemList.add(new MenuEntity(R.drawable.module_yingji_safe_home_menu6, "执法检查"));
        itemList.add(new MenuEntity(R.drawable.module_yingji_safe_home_menu7, "企业自查"));
        itemList.add(new MenuEntity(R.drawable.module_yingji_safe_home_menu8, "事件统计"));
        itemList.add(new MenuEntity(R.drawable.module_yingji_safe_home_menu9, "政策法规"));
        menuAdapter = new MenuGridViewItemAdapter(this, itemList);
        menuSGV.setAdapter(menuAdapter);
        // Only `view2` is made visible; `view1` keeps its layout default.
        view2.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        menuSGV.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The type is checked on the adapter's item, but the name is read from `itemList` at the
        // same position, which relies on the adapter holding `itemList` in the same order.
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof MenuEntity) {
            switch (itemList.get(position).getName()) {
                // These five entries only show a toast and open nothing.
                case "执法人员轨迹":
                case "执法人员考勤":
                case "在线监控":
                case "打卡":
                case "云图":
                    ToastUtils2.showShortToast("建设中");
                    break;
                case "企业自查":
                    toActivity(EntIndexActivity.class);
                    break;
                case "执法检查":
                    AppUtils2.startActivityWithAnim(this,SafeSuperviseReportActivity.class);
                    break;
                case "事件统计":
                    AppUtils2.startActivityWithAnim(this,SafeEventStatisticsActivity.class);
                    break;
                case "政策法规":
                    AppUtils2.startActivityWithAnim(this,SafeLawActivity.class);
                    break;
            }
        }
    }

    /**
     * Refreshing on each resume updates the counts after returning from a screen opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
        getTaskNum();
    }

    @OnClick(R2.id.toMineTask)
    public void toMineTask() {
            Intent intent =  new Intent();
            // Opens TaskActivity with business type "8" as an extra.
            intent.putExtra("bussType", "8");
            toActivity(TaskActivity.class,intent);
    }
}
