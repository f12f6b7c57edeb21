/*
 * Hosts four project lists in swipeable tabs and titles the screen with the name of the menu
 * passed in. initData creates one BasicInfoFragment per tab and gives each its own arguments, with
 * "key_entity" set to "1" through "4" in tab order. It then hands the list to a pager adapter and
 * to the tab strip. Selecting a tab moves the pager and selecting a page moves the tab, so the two
 * stay in step. Without a menu in the intent the screen shows an error toast and finishes.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;

import app.util4.ToastUtils2;

/**
 * 重大项目
 */
public class MajorProjectActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.slidingTabLayout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewpager;
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * A fragment's position in this list is its page index and matches the title at the same index
     * in tabTitles; both hold four entries.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles = {"意向库", "备建库", "在建", "建成 "};

    public BasicInfoFragment basicInfoFragment1; //意向库
    public BasicInfoFragment basicInfoFragment2; //备建库
    public BasicInfoFragment basicInfoFragment3; // 在建
    public BasicInfoFragment basicInfoFragment4; //建成

    /**
     * A fresh Bundle is assigned before each fragment, so each fragment keeps its own value
     * instead of all four sharing the last one.
     */
    public Bundle args;

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public int setLayout() {
        return R.layout.majorproject_activity;
    }

    @Override
    public void initUI() {
        // The intent must carry a Menu under "key_entity"; only its name is used here.
        Menu menu = (Menu) getIntent().getSerializableExtra("key_entity");
        if (menu == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();

            return;
        }
        tvTitle.setText(menu.getName());
    }

    @Override
    public void initData() {
        basicInfoFragment1 = new BasicInfoFragment();
        basicInfoFragment2 = new BasicInfoFragment();
        basicInfoFragment3 = new BasicInfoFragment();
        basicInfoFragment4 = new BasicInfoFragment();

        args = new Bundle();
        args.putString("key_entity", "1");
        basicInfoFragment1.setArguments(args);

        args = new Bundle();
        args.putString("key_entity", "2");
        basicInfoFragment2.setArguments(args);

        args = new Bundle();
        args.putString("key_entity", "3");
        basicInfoFragment3.setArguments(args);

        args = new Bundle();
        args.putString("key_entity", "4");
        basicInfoFragment4.setArguments(args);

        fragments.add(basicInfoFragment1);
        fragments.add(basicInfoFragment2);
        fragments.add(basicInfoFragment3);
        fragments.add(basicInfoFragment4);

        viewpager.setAdapter(new FragmentsAdapter(getSupportFragmentManager()));

        slidingTabLayout.setViewPager(viewpager, tabTitles, this, fragments);
    }


    @Override
    public void initListener() {
        slidingTabLayout.setOnTabSelectListener(this);
        viewpager.setOnPageChangeListener(this);
    }

    @OnClick({R.id.rlBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;

        }
    }

    @Override
    public void onTabSelect(int position) {
        // Tab clicks drive the pager, and onPageSelected does the reverse for swipes.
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
        slidingTabLayout.setCurrentTab(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Pages come straight from the outer fragments list, so getCount is 4 and position i returns
     * the fragment created for tab i.
     */
    public class FragmentsAdapter extends FragmentPagerAdapter {

        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
