/*
 * Hosts two pages in a ViewPager, a ProjectFragment for project management and an ObserveFragment
 * for remote observation, with swiping turned off so only the TabLayout changes pages. initData
 * builds the fragments and titles, attaches the adapter, links the tabs and gives each tab a
 * custom view with its title and icon. Selecting a tab moves the pager and restyles the status bar
 * via statusBarHelper. Only initStatusBar, called from initUI, creates that helper, so it must run
 * before the first tab selection. A message event with code 400003 closes the activity.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.StatusBarManager;

/**
 * 重点项目上报
 */
public class ProjectReportActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewPager;
    @BindView(R.id.tablayout)
    public TabLayout tabLayout;

    public List<Fragment> fragments;
    public List<String> titles;
    /**
     * Icons are indexed by tab position and must have at least as many entries as titles, here
     * two.
     */
    public int[] tabIcons = new int[]{R.drawable.selector_major_tab_project, R.drawable.selector_major_tab_observe};

    public StatusBarManager statusBarHelper;

    @Override
    public int setLayout() {
        return R.layout.activity_major_project_report;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        ProjectFragment fragment1 = new ProjectFragment();
        Bundle bundle = new Bundle();
        // The first page receives this text under the key "key_entity" in its arguments.
        bundle.putString("key_entity", "项目上报");
        fragment1.setArguments(bundle);
        fragments.add(fragment1);
        fragments.add(new ObserveFragment());

        titles = new ArrayList<>();
        titles.add("项目管理");
        titles.add("远程观摩");
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setPagingEnabled(false);
        // A limit equal to the page count, here 2, keeps both fragments alive while the other page
        // is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // must be set after this call.
        tabLayout.setupWithViewPager(viewPager);

        // 禁用波纹
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // 禁用指示线条
        tabLayout.setSelectedTabIndicatorHeight(0);

        // Each tab gets the item_tab layout, with its name from titles and its icon from tabIcons
        // at the same index.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_tab);
                TextView tvName = tab.getCustomView().findViewById(R.id.tv_name);
                tvName.setText(titles.get(i));
                ImageView ivImg = tab.getCustomView().findViewById(R.id.iv_img);
                ivImg.setImageResource(tabIcons[i]);
            }
        }
        // Marking the first custom view selected makes its selector drawables show the selected
        // state before any tab event fires.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void initUI() {
        initStatusBar();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 400003:
                doFinish();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 keeps the content below a primary-colored status bar, while position 1 lets
        // the content draw under a transparent one; any other position keeps the current settings.
        int position = tab.getPosition();
        viewPager.setCurrentItem(position);

        switch (position) {
            case 0:
                statusBarHelper.barParams.fitsSystemWindows = true;
                statusBarHelper.statusBarColor(R.color.colorPrimary);
                break;
            case 1:
                statusBarHelper.barParams.fitsSystemWindows = false;
                statusBarHelper.statusBarColor(R.color.transparent);
                break;
        }
        // init applies whatever settings were just changed; they take effect only after this call.
        statusBarHelper.init();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * These defaults match tab 0, so the first page looks the same as after selecting it, and the
     * status bar also gets dark icons.
     */
    public void initStatusBar() {
        statusBarHelper = StatusBarManager.with(this);
        statusBarHelper.barParams.fitsSystemWindows = true;
        statusBarHelper.statusBarColor(R.color.colorPrimary);
        statusBarHelper.init();
        statusBarDarkFont(true);
    }

}
