package com.rk.android.module_fuelgas.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.entity.TabEntity;
import com.rk.android.module_fuelgas.ui.manage.SafeManageFragment;
import com.rk.android.module_fuelgas.ui.map.FuelMapFragment;
import com.rk.android.module_fuelgas.ui.task.TaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 燃气监管主页：底部三个标签，地图（燃气企业）、安监管理、任务。页面只随标签切换。
 * 入口在打开本页前设置 FuelPreferenceSetting.authReport。
 */
public class FuelMainActivity extends FuelGasBaseActivity implements OnTabSelectListener {

    public CommonTabLayout commonTab;
    public ViewPagerFreeScroll viewpager;

    /**
     * Tab i shows fragmentList.get(i).
     */
    public String[] mTitles = {"地图", "安监管理", "任务"};
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_main;
    }

    @Override
    public void initUI() {
        commonTab = findViewById(R.id.commonTab);
        viewpager = findViewById(R.id.viewpager);
        fragmentList.add(new FuelMapFragment());
        fragmentList.add(new SafeManageFragment());
        fragmentList.add(TaskFragment.getInstance());
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }
        commonTab.setTabData(mTabEntities);
        commonTab.setCurrentTab(0);

        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewpager.setPagingEnabled(false);
        // Every page stays alive, so the map and the lists keep their state between tabs.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        commonTab.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
