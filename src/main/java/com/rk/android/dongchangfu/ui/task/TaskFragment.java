/*
 * Hosts three task list pages, one per tab title, in a pager kept in step with a tab bar, and
 * holds the current search filter. On first visibility it builds one TaskListFragment per title
 * with its index under "key_entity", hands them to the pager adapter and keeps all pages alive.
 * Tab taps move the pager, and page changes move the tab. The operate button opens
 * SearchTaskActivity with searchEntity, and an event with code 100139 replaces searchEntity with
 * the entity that screen posts.
 */
package com.rk.android.dongchangfu.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.TabEntity;
import com.rk.android.dongchangfu.entity.TaskSearchEntity;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment implements View.OnClickListener, OnTabSelectListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.rlOperate)
    public RelativeLayout rlOperate;
    @BindView(R.id.commonTab)
    public CommonTabLayout commonTab;
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewpager;
    /**
     * The order here sets the page index each list receives: 0, 1 and 2.
     */
    public String[] tabTitles = {"待办", "已办", "发起"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Passed to SearchTaskActivity under "key"; starts empty and is swapped for each posted
     * entity.
     */
    public TaskSearchEntity searchEntity = new TaskSearchEntity();
    /**
     * TaskPagerAdapter reads this list on each call, so it must be filled before the adapter is
     * set.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_task, container, false);
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initView(View view) {
        // Resets the page list and the pager's children before onFragmentFirstVisible builds the
        // pages.
        fragments.clear();
        viewpager.removeAllViews();
    }

    @Override
    public void initListener() {
        rlOperate.setOnClickListener(this);
        commonTab.setOnTabSelectListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentFirstVisible() {
        for (int i = 0; i < tabTitles.length; i++) {
            // The same drawable is used for both tab states.
            tabEntities.add(new TabEntity(tabTitles[i], R.drawable.ic_launcher, R.drawable.ic_launcher));
            TaskListFragment listFragment = new TaskListFragment();
            Bundle args = new Bundle();
            args.putInt("key_entity", i);
            listFragment.setArguments(args);
            fragments.add(listFragment);
        }
        commonTab.setTabData(tabEntities);
        commonTab.setCurrentTab(0);
        viewpager.setAdapter(new TaskPagerAdapter(getChildFragmentManager()));
        // With paging turned off here, onTabSelect is the path that changes pages.
        viewpager.setPagingEnabled(false);
        // A limit equal to the page count keeps every list page attached instead of letting the
        // pager release distant ones.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlOperate:
                Intent intent = new Intent();
                // The current filter goes along so the search screen opens prefilled.
                intent.putExtra("key", searchEntity);
                toActivity(SearchTaskActivity.class, intent);
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event.getMsgWhat()== 100139){
            // Only this code is handled, and the cast relies on the poster sending a
            // TaskSearchEntity, as SearchTaskActivity does.
            searchEntity =(TaskSearchEntity)event.getMsgObj();
        }
    }

    @Override
    public void onTabSelect(int position) {
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * An inner class, so it can read the fragment's page list; getCount and getItem index that
     * list directly.
     */
    public class TaskPagerAdapter extends FragmentPagerAdapter {
        public TaskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step when the pager changes page, the reverse of onTabSelect.
        commonTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
