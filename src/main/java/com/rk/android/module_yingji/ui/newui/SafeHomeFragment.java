/*
 * Shows the safety-check home screen: four shortcut tabs, a three-column grid of task menu items
 * and a two-column grid of information menu items. initData creates both adapters, reads the saved
 * current enterprise and fills the grids through setData, so initListener, which attaches click
 * handlers to those adapters, has to run after it. A task item opens the event list with the
 * chosen MenuBean as an extra, except the one named 预警. Among the information items only 企业信息
 * reacts, opening either the enterprise list or the saved enterprise's detail screen.
 */
package com.rk.android.module_yingji.ui.newui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.adapter.HomeInfoMenuAdapter;
import com.rk.android.module_yingji.adapter.HomeTaskMenuAdapter;
import com.rk.android.module_yingji.base.YingJiBaseFragment;
import com.rk.android.module_yingji.constant.YingJiSpConstant;
import com.rk.android.module_yingji.entity.MenuBean;
import com.rk.android.module_yingji.ui.SafeSuperviseReportActivity;
import com.rk.android.module_yingji.ui.ent.EntDetailBaseInfoActivity;
import com.rk.android.module_yingji.ui.ent.EntListActivity;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.rk.android.module_yingji.ui.event.EventListActivity;
import com.rk.android.module_yingji.ui.event.SafeCheckRecordActivity;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;

public class SafeHomeFragment extends YingJiBaseFragment {

    @BindView(R2.id.tvSnapshot)
    public TextView tvSnapshot;
    @BindView(R2.id.tvCheckTable)
    public TextView tvCheckTable;
    @BindView(R2.id.tvDanger)
    public TextView tvDanger;
    @BindView(R2.id.tvHistory)
    public TextView tvHistory;
    @BindView(R2.id.rcyTaskMenu)
    public RecyclerView rcyTaskMenu;
    @BindView(R2.id.rcyInfoMenu)
    public RecyclerView rcyInfoMenu;

    public HomeTaskMenuAdapter taskMenuAdapter;
    public HomeInfoMenuAdapter infoMenuAdapter;

    public SafeHomeFragment() {
    }

    public static SafeHomeFragment getInstance() {
        SafeHomeFragment fragment = new SafeHomeFragment();
        return fragment;
    }

    /**
     * Index i here pairs with taskMenuNames[i], and both have six entries; setData loops over the
     * names, so adding a name without an icon throws ArrayIndexOutOfBoundsException.
     */
    public int[] taskMenuIconImgs = {R.drawable.module_yingji_home_task_icon1, R.drawable.module_yingji_home_task_icon2, R.drawable.module_yingji_home_task_icon3,
            R.drawable.module_yingji_home_task_icon4, R.drawable.module_yingji_home_task_icon5, R.drawable.module_yingji_home_task_icon6};

    /**
     * The background, icon and name arrays of the info menu are parallel by index, five entries
     * each, and setData reads all three with the same index.
     */
    public int[] infoMenuBgImgs = {R.drawable.module_yingji_home_info_bg1, R.drawable.module_yingji_home_info_bg2, R.drawable.module_yingji_home_info_bg3,
            R.drawable.module_yingji_home_info_bg4, R.drawable.module_yingji_home_info_bg5};
    public int[] infoMenuIconImgs = {R.drawable.module_yingji_home_info_icon1, R.drawable.module_yingji_home_info_icon2, R.drawable.module_yingji_home_info_icon3,
            R.drawable.module_yingji_home_info_icon4, R.drawable.module_yingji_home_info_icon5};

    public String[] taskMenuNames = {"待确认", "待制定措施", "待整改","待验收","已结案", "预警"};
    public String[] infoMenuNames = {"企业信息", "信息中心", "事故案例", "应急预案", "证书管理"};

    /**
     * Read once in initData, so a later change to the saved enterprise is not seen until initData
     * runs again; when it is null, 企业信息 opens EntListActivity instead of a detail screen.
     */
    public YjEnt currentEnt;

    /**
     * Builds fresh MenuBean lists from the parallel arrays and replaces each adapter's data; both
     * adapters must already exist, which holds because this is called at the end of initData.
     */
    private void setData() {
        List<MenuBean> taskMenuBeans = new ArrayList<>();
        List<MenuBean> infoMenuBeans = new ArrayList<>();
        for (int i = 0; i < taskMenuNames.length; i++) {
            MenuBean bean = new MenuBean();
            bean.setName(taskMenuNames[i]);
            bean.setImg(taskMenuIconImgs[i]);
            taskMenuBeans.add(bean);
        }

        for (int i = 0; i < infoMenuNames.length; i++) {
            MenuBean bean = new MenuBean();
            bean.setName(infoMenuNames[i]);
            bean.setImg(infoMenuIconImgs[i]);
            bean.setBgImg(infoMenuBgImgs[i]);
            infoMenuBeans.add(bean);
        }
        // setNewData replaces rather than appends, so running setData twice does not duplicate the
        // menu.
        taskMenuAdapter.setNewData(taskMenuBeans);
        infoMenuAdapter.setNewData(infoMenuBeans);
    }

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_home;
    }

    @Override
    public void initData() {
        taskMenuAdapter = new HomeTaskMenuAdapter(getActivity());
        // Six task items in three columns give two full rows; five info items in two columns give
        // three rows, the last one half-filled.
        rcyTaskMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rcyTaskMenu.setAdapter(taskMenuAdapter);

        infoMenuAdapter = new HomeInfoMenuAdapter(getActivity());
        rcyInfoMenu.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcyInfoMenu.setAdapter(infoMenuAdapter);
        currentEnt = YingJiSpConstant.getCurrentEnt();
        setData();
    }

    @Override
    public void initListener() {
        taskMenuAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // selectItem runs before the 预警 check, so that item still goes through selectItem even
            // though no screen opens for it.
            MenuBean item = (MenuBean) adapter.getItem(position);
            taskMenuAdapter.selectItem(item);
            Intent intent = new Intent();
            intent.putExtra("key_entity", item);
            // Matching is by display name, so renaming an entry in taskMenuNames changes which
            // item is excluded.
            if (!"预警".equals(item.getName())) {
                AppUtils2.startActivityWithIntent(getActivity(), EventListActivity.class, intent);
            }
        });


        infoMenuAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            // BaseQuickAdapter's getItem returns null for a position outside its data, which this
            // check turns into a no-op.
            MenuBean item = (MenuBean) infoMenuAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // Only 企业信息 has a case; the other four info items fall through the switch and do
            // nothing.
            switch (item.getName()) {
                case "企业信息":
                    if (currentEnt == null) {
                        AppUtils2.startActivityWithAnim(getActivity(), EntListActivity.class);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("key_entity", currentEnt);
                        // The saved enterprise is handed over under key_entity, the same key the
                        // task menu uses for its MenuBean.
                        AppUtils2.startActivityWithIntent(mActivity, EntDetailBaseInfoActivity.class, intent);
                    }

                    break;
            }
        });
    }

    @Override
    public void initView(View view) {
        setTitle("安全检查");
    }

    @OnClick({R2.id.tvSnapshot, R2.id.tvCheckTable, R2.id.tvDanger, R2.id.tvHistory})
    public void onTabClick(View view) {
        // Ids are compared with if/else rather than a switch because R.id values in a library
        // module are not compile-time constants.
        final int i = view.getId();
        Intent intent = new Intent();
        if (i == R.id.tvSnapshot) {
            // currentEnt may be null here and is passed as it is under ent_detail.
            intent.putExtra("ent_detail",currentEnt);
            AppUtils2.startActivityWithIntent(getActivity(), SafeSuperviseReportActivity.class, intent);
        } else if (i == R.id.tvCheckTable) {
            AppUtils2.startActivityWithAnim(getActivity(), SafeCheckTableActivity.class);
        } else if (i == R.id.tvDanger) {
            // no action for this tab
        } else if (i == R.id.tvHistory) {
            AppUtils2.startActivityWithAnim(getActivity(), SafeCheckRecordActivity.class);
        }
    }


    @Override
    public void baseMainMessageEvent(MessageEvent event) {

    }
}
