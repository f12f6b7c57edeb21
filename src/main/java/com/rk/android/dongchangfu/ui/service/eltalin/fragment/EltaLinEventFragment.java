/*
 * Hosts a three-tab pager of event lists whose pages are built only when the fragment first
 * becomes visible. Three EltaLinEventStateFragment pages go into fragments in the same order as
 * tabTitles, the inner adapter serves them through the child fragment manager, and the tab strip
 * is then attached with those titles. The remaining lifecycle hooks are empty.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;

/**
 *
 * 疫情事件Fragment
 */

public class EltaLinEventFragment extends BaseFragment {

    @BindView(R.id.slidingTabLayout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewpager;
    //tab类型集合
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair with fragments by index, so this array must keep the same length and order as
     * the three adds in onFragmentFirstVisible.
     */
    public String[] tabTitles = {"\u5f85\u529e\u7406","\u672a\u529e\u7ed3","\u5df2\u529e\u7ed3"};



    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_yq_event, container, false);
    }

    @Override
    public void initView(View view) {
        ;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Each key becomes that page's stateKey and is sent with its list request, so the order
        // here decides which list sits under which title.
        fragments.add(EltaLinEventStateFragment.getInstance("wait"));
        fragments.add(EltaLinEventStateFragment.getInstance("wbj"));
        fragments.add(EltaLinEventStateFragment.getInstance("ybj"));
        // The child fragment manager is used because the pages are nested inside this fragment;
        // the adapter is set first because setViewPager needs a pager that already has one.
        viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        slidingTabLayout.setViewPager(viewpager, tabTitles);
    }

    @Override
    public void initData() {
        ;
    }

    @Override
    public void initListener() {
        ;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        ;
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Backed by the shared fragments list, so the count stays 0 until
            // onFragmentFirstVisible fills it.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
