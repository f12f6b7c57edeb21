/*
 * Hosts two task lists in a ViewPager under a CommonTabLayout: the pending list, created with type
 * "666", comes first and the handled list, with "7", second. Tab and pager each forward a
 * selection to the other, so they stay on the same index. initView builds the fragments and the
 * tabs in the same order as mTitles, so index i means the same list in tabs, titles and pages.
 */
package com.rk.android.module_fuelgas.ui.task;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.base.FuelGasBaseFragment;
import com.rk.android.module_fuelgas.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：任务
 */
public class TaskFragment extends FuelGasBaseFragment implements ViewPager.OnPageChangeListener, OnTabSelectListener {
    @BindView(R.id.commonTab)
    public CommonTabLayout commonTab;
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewpager;
    /**
     * Order must match the fragment order built in initView.
     */
    public String[] mTitles = {"我的待办", "我的已办"};
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();

    public static TaskFragment getInstance() {
        TaskFragment taskFragment = new TaskFragment();
        return taskFragment;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        viewpager.addOnPageChangeListener(this);
        commonTab.setOnTabSelectListener(this);
    }


    @Override
    public int setLayout() {
        return R.layout.module_fuel_fragment_task;
    }

    @Override
    public void initView(View view) {
        // Page order matches mTitles: 待办 at index 0 and 已办 at index 1.
        fragmentList.add(TaskListFragment.getInstance("666"));
        fragmentList.add(TaskListFragment.getInstance("7"));

        // 初始化tabLayout
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        commonTab.setTabData(mTabEntities);
        // Both tab and pager start on index 0.
        commonTab.setCurrentTab(0);

        // viewpager加载adapter
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        viewpager.setPagingEnabled(true);
        // The limit equals the page count, so both list fragments stay alive while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        // 默认
        viewpager.setCurrentItem(0);

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onFragmentFirstVisible() {
        LogUtils.d("任务");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping the pager moves the tab highlight.
        commonTab.setCurrentTab(position);
    }

    @Override
    public void onTabSelect(int position) {
        // Tapping a tab moves the pager; together with onPageSelected this keeps both on the same
        // index.
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Serves pages straight from fragmentList, so the page count follows that list's size.
     */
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
