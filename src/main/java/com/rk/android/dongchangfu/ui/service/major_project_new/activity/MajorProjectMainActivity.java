/*
 * Hosts four fragments in a ViewPager driven by a bubble navigation bar at the bottom, and keeps
 * the two in step in both directions. initUI builds the title list and the fragment list in the
 * same order, hands both to one FragmentAdapter and shows page 0. initListener wires the pager and
 * the bar to this activity. A page selection moves the bar's active item to the same index, and a
 * bar change moves the pager to the index the bar reports, so the bar's item order must match the
 * fragment order.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectEventDealFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectManageFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectMapFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectNewsFragment;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class MajorProjectMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,BubbleNavigationChangeListener{

    /**
     * Filled by MajorProjectMainActivity_ViewBinding with the view whose id is viewPager; it is
     * null before binding and after unbind.
     */
    @BindView(R.id.viewPager)
    public ViewPagerFreeScroll viewPager;
    @BindView(R.id.bottom_navigation_view_linear)
    public BubbleNavigationConstraintView bottom_navigation_view_linear;



    /**
     * fragments and tabTitles are index-aligned: entry i of each describes page i. Positions from
     * the bar and the pager are used directly as indexes into them, so reordering one list means
     * reordering the other and the bar items.
     */
    public List<Fragment> fragments;
    public List<String> tabTitles;
    public FragmentAdapter pagerAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_major_project_main;
    }

    @Override
    public void initListener() {
        viewPager.setOnPageChangeListener(this);
        bottom_navigation_view_linear.setNavigationChangeListener(this);
    }

    @Override
    public void initUI() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.major_project_tab_news));
        tabTitles.add(getString(R.string.major_project_tab_map));
        tabTitles.add(getString(R.string.major_project_tab_project_manage));
        tabTitles.add(getString(R.string.major_project_tab_todo));

        fragments = new ArrayList<>();
        fragments.add(new MajorProjectNewsFragment());
        fragments.add(new MajorProjectMapFragment());
        fragments.add(new MajorProjectManageFragment());
        fragments.add(new MajorProjectEventDealFragment());

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(false);
        // Four pages give the farthest page at most three neighbours. A limit of 4 covers all of
        // them, so the pager keeps every fragment alive once it is created instead of destroying
        // the ones off screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onMessageEvent(MessageEvent mMessageEvent) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position){
        bottom_navigation_view_linear.setCurrentActiveItem(position);
    }

    @Override
    public void onNavigationChanged(View view, int position) {
        viewPager.setCurrentItem(position);
    }
}
