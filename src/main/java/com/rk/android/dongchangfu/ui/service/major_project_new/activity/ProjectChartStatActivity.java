/*
 * Shows three statistics fragments under a sliding tab strip, with each side following the other:
 * choosing a tab moves the pager, and a page selection moves the tab highlight. initData creates
 * the fragments in the same order as tabTitles and installs a StatPagerAdapter over that list. It
 * then hands the pager, the titles, this activity and the list to the tab layout.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectStatProceduresFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectStatProgressFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.ProjectStatResumeWorkFragment;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;

public class ProjectChartStatActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.slidingTabLayout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewpager;

    /**
     * Created when the field is initialised, so it exists before initData fills it;
     * StatPagerAdapter reads this same list on every call, not a copy.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Three titles for the three fragments added in initData; position i of this array labels
     * fragment i, so the two must change together.
     */
    public String[] tabTitles = {"开复工统计", "进度统计", "手续统计"};

    @Override
    public int setLayout() {
        return R.layout.activity_project_chart_stat;
    }

    @Override
    public void initData() {
        fragments.add(new ProjectStatResumeWorkFragment());
        fragments.add(new ProjectStatProgressFragment());
        fragments.add(new ProjectStatProceduresFragment());

        viewpager.setAdapter(new StatPagerAdapter(getSupportFragmentManager()));
        slidingTabLayout.setViewPager(viewpager, tabTitles, ProjectChartStatActivity.this, fragments);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {
        slidingTabLayout.setOnTabSelectListener(this);
        viewpager.setOnPageChangeListener(this);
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

    @Override
    public void onTabSelect(int position) {
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onMessageEvent(MessageEvent mMessageEvent) {

    }

    /**
     * Inner, non-static class so it can read the outer fragments list. Both the page count and
     * each page come straight from that list, so getItem returns the instance already built at
     * that index rather than creating a new one.
     */
    public class StatPagerAdapter extends FragmentPagerAdapter {
        public StatPagerAdapter(FragmentManager fm) {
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
}
