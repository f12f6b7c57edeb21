/*
 * Two-tab pager holding the department fragment and the all-video fragment, with a
 * SlidingTabLayout kept in step with the ViewPager. initView builds both fragments and their
 * titles, hands them to a FragmentAdapter on the child fragment manager and links the tabs to the
 * pager. Page changes select the matching tab, and reselecting a tab moves the pager to it.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 综治视联网
 */
public class UnifiedVideoListFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnTabSelectListener {


    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    public SlidingTabLayout slidingTabLayout;


    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();



    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        //绑定视图
        View contentView = inflater.inflate(R.layout.unified_video_list_fragment, container, false);
        return contentView;
    }



    @Override
    public void initView(View mainView) {
        // titles and fragments are matched by index: 0 is "部门" with UnifiedDeptListFragmentNew and
        // 1 is "全部" with UnifiedAllVideoNewListFragment, so both lists must be filled in the same
        // order.
        titles.add("部门");
        titles.add("全部");

        UnifiedDeptListFragmentNew unifiedDeptListFragment = new UnifiedDeptListFragmentNew();
        UnifiedAllVideoNewListFragment unifiedAllVideoListFragment = new UnifiedAllVideoNewListFragment();

        fragments.add(unifiedDeptListFragment);
        fragments.add(unifiedAllVideoListFragment);

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.setOnPageChangeListener(this);

        // With only two pages, a limit of 2 keeps both page fragments in place when switching, so
        // neither page is torn down.
        viewPager.setOffscreenPageLimit(2);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        slidingTabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }



    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step when the user swipes between pages.
        slidingTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {
        // Tapping the current tab again sets the pager to that position.
        viewPager.setCurrentItem(position);
    }





}
