/*
 * Builds the safety-supervision menu, shows it as a vertical list, opens a screen for the tapped
 * entry and keeps badge counts on two entries current from bus events. initData uses one
 * preference flag to decide which entries exist, and the other two handlers depend on that result.
 * Clicks dispatch on the entry's name, while count updates pick an entry by position, so the list
 * size is checked before indexing. initData must run before initListener, because the adapter the
 * listener is attached to is created there.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseFragment;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.ui.manage.adapter.SafeManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class SafeManageFragment extends FuelGasBaseFragment {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Backing list for the adapter; it is null until initData runs, and onMessageEvent checks for
     * that before reading positions.
     */
    public List<MenuEntity> list;
    public SafeManageAdapter manageAdapter;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_fragment_safe_manage;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        setTitle("安监管理");

        list = new ArrayList<>();

        // With the report permission the list has four entries (report, check, rectify, issue);
        // without it, only two (check, issue). So the check entry sits at position 1 or at
        // position 0.
        if (FuelPreferenceSetting.getAuthReport()) {
            list.add(new MenuEntity(R.drawable.module_fuel_icon_safe_manage_menu_01, "信息上报",
                    R.drawable.module_fuel_bg_safe_manage_menu_01, "天然气、煤气、石油气，综合信息"));
        }

        list.add(new MenuEntity(R.drawable.module_fuel_icon_safe_manage_menu_02, "安全检查",
                R.drawable.module_fuel_bg_safe_manage_menu_02, "新增、提交、列表，查看"));

        if (FuelPreferenceSetting.getAuthReport()) {
            list.add(new MenuEntity(R.drawable.module_fuel_icon_safe_manage_menu_03, "事项整改",
                    R.drawable.module_fuel_bg_safe_manage_menu_03, "待办、已办"));
        }

        list.add(new MenuEntity(R.drawable.module_fuel_icon_safe_manage_menu_04, "问题登记",
                R.drawable.module_fuel_bg_safe_manage_menu_04, "问题搜集、登记"));

        // The adapter is given this same list, so entries changed later through getItem are the
        // ones shown.
        manageAdapter = new SafeManageAdapter(list);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(manageAdapter);
    }

    @Override
    public void initListener() {
        manageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuEntity entity = manageAdapter.getItem(position);
                if (entity == null) {
                    return;
                }

                // The intent carries no extras; each target screen is opened with a blank intent.
                Intent intent = new Intent();

                // Dispatch is by the displayed name, so these labels must match the names set in
                // initData exactly; a name that matches no case opens nothing.
                switch (entity.getName()) {
                    case "信息上报"://信息上报
                        toActivity(InfoReportActivity.class, intent);
                        break;
                    case "安全检查"://安全检查
                        toActivity(SafeCheckActivity.class, intent);
                        break;
                    case "事项整改"://事项整改
                        toActivity(RectifyActivity.class, intent);
                        break;
                    case "问题登记"://问题登记
                        toActivity(IssueListActivity.class, intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            // Four entries means the permission-gated ones are present, so the check entry is at
            // index 1; with two it is at index 0. Example: four entries and a total of 5 puts 5 on
            // position 1.
            case 589831://安全检查
                int reportTotal = (int) event.getMsgObj();
                if (list != null) {
                    if (list.size() > 3) {
                        Log.e("HTTP", "total = " + reportTotal);
                        manageAdapter.getItem(1).setNum(reportTotal);
                    } else {
                        manageAdapter.getItem(0).setNum(reportTotal);
                    }

                    // The entity is changed in place, so the adapter must redraw to show the new
                    // number.
                    manageAdapter.notifyDataSetChanged();
                }
                break;
            case 589832://整改
                int rectifyTotal = (int) event.getMsgObj();
                // The rectify entry exists only in the four-entry layout, at index 2; with two
                // entries this count is dropped.
                if (list != null && list.size() > 3) {
                    Log.e("HTTP", "total = " + rectifyTotal);
                    manageAdapter.getItem(2).setNum(rectifyTotal);
                    manageAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

}
