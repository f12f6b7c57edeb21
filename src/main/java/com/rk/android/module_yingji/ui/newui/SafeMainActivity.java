/*
 * Hosts three pages (home, statistics and policy rules) in a ViewPager that is moved only by a tab
 * bar. initUI builds the fragments and the tab entries from parallel arrays, then attaches a pager
 * adapter backed by the same fragment list. Choosing a tab sets the pager's current item, while
 * the pager's page-change callbacks do nothing.
 */
package com.rk.android.module_yingji.ui.newui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class SafeMainActivity extends YingJiBaseActivity implements ViewPager.OnPageChangeListener, OnTabSelectListener{

    @BindView(R2.id.commonTab)
    public CommonTabLayout commonTab;//tab切换
    @BindView(R2.id.viewpager)
    public ViewPagerFreeScroll viewpager;

    /**
     * mTitles, icon_s and icon_n are parallel: index i gives the label, selected icon and
     * unselected icon of tab i, and that index must match page i in fragmentList.
     */
    public String[] mTitles = {"首页","统计分析","政策法规"};
    public int[] icon_s = {R.drawable.module_yingji_icon_tab_home_s, R.drawable.module_yingji_icon_tab_statistics_s, R.drawable.module_yingji_icon_tab_rule_s};
    public int[] icon_n = {R.drawable.module_yingji_icon_tab_home_n, R.drawable.module_yingji_icon_tab_statistics_n, R.drawable.module_yingji_icon_tab_rule_n};
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        commonTab.setOnTabSelectListener(this);
    }

    @Override
    public void initUI() {
        fragmentList.add(SafeHomeFragment.getInstance());
        fragmentList.add(SafeStatisticsFragment.getInstance());
        fragmentList.add(SafeRuleFragment.getInstance());
        // The loop bound is mTitles.length, so icon_s and icon_n must be at least that long or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], icon_s[i], icon_n[i]));
        }
        commonTab.setTabData(mTabEntities);
        commonTab.setCurrentTab(0);

        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // setPagingEnabled comes from ViewPagerFreeScroll; with paging turned off, onTabSelect is
        // the way shown here to change pages.
        viewpager.setPagingEnabled(false);
        // With three pages and a limit of three, every fragment stays alive while switching tabs,
        // so the rule list and its page counter survive a trip to another tab.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(this);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the instance already built in initUI, so the pager shows exactly the
            // fragments in fragmentList; a position past the list would throw.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

    @Override
    public void onTabSelect(int position) {
        // Tab index equals page index because tabs and fragments are added in the same order.
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
